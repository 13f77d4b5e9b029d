// Stand-in for the novel SDK's story model; index is the page last read, pages hold the text (lines split by \n).
package com.bytedance.sdk.nov.api.model;

import java.util.List;

public class NovStory {
    public int id;
    public int index;
    public String title;
    public String author;
    public String coverImage;
    public int categoryId;
    public String categoryName;
    public String content;
    public List<String> pages;
}
