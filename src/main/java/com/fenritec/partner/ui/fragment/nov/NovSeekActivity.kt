/*
 * Searches novel stories by keyword through NovSdk, shows the results in a list and opens a tapped
 * story in the SDK reader. The seek button's label is the screen's state: seek() reads it to
 * choose between starting a search ("搜索") and resetting the screen ("取消"), and editing the text
 * switches it back to search. A search saves the keyword to the history view, resets paging and
 * hides the history panel, then getResultData fills the adapter from the SDK callback. Tapping a
 * result asks the SDK for that story by id, and openReader passes reader params built from it to
 * the SDK factory.
 */
package com.fenritec.partner.ui.fragment.nov

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.nov.api.INovCallback
import com.bytedance.sdk.nov.api.NovSdk
import com.bytedance.sdk.nov.api.model.NovStory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.fenritec.partner.R
import com.fenritec.partner.base.BaseActivity
import com.fenritec.partner.databinding.ActivitySeekNovBinding
import com.fenritec.partner.ext.view.loadImage
import com.fenritec.partner.view.EmptyView
import com.fenritec.partner.viewmodel.AppViewModel
import kotlinx.coroutines.delay

class NovSeekActivity : BaseActivity<AppViewModel, ActivitySeekNovBinding>() {
    private var watchVideoIndex = 0
    private val TAG = "SeekActivity"
    private val mSeekResultAdapter = SeekResultAdapter()

    /**
     * One-based page sent to searchStory; getResultData replaces the list when it is 1 and appends
     * otherwise, and seek() resets it to 1 before each new search.
     */
    private var mPage = 1

    private var isEnd = false
    private var isSeek = false
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.rvSeek.adapter = mSeekResultAdapter
        mDatabind.rvSeek.layoutManager = LinearLayoutManager(this)
        mSeekResultAdapter.setEmptyView(EmptyView(this))

        // Only the tapped item's id is used to fetch the story, and the reader opens when that
        // request answers.
        mSeekResultAdapter.setOnItemClickListener { _, _, position ->
            val item = mSeekResultAdapter.getItem(position)
            watchVideoIndex = item.index
            requestStory(item.id)
        }

        mDatabind.tvSeekSeek.setOnClickListener {
            seek()
        }
        // Returns true only for the keyboard's search action so that action is consumed; every
        // other action returns false and keeps its default handling.
        mDatabind.etSeekSeek.setOnEditorActionListener { _, actionId, _ ->
            // 当按下搜索键时，触发此方法
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // 执行搜索操作
                val s = mDatabind.etSeekSeek.text.toString()
                Log.d(TAG, "onEditorAction: $s")
                seek()
                return@setOnEditorActionListener true
            }
            false
        }

        mDatabind.ivSeekClearHistory.setOnClickListener {
            mDatabind.shvSeek.clear()
        }
        mDatabind.shvSeek.setOnItemClickListener { _, keyword ->
            Log.d(TAG, "onItemClick: $keyword")
            // setText fires afterTextChanged, which sets the label to "搜索" for a non-empty
            // keyword, so the delayed seek() below takes the search branch even if a search was
            // showing.
            mDatabind.etSeekSeek.setText(keyword)
            lifecycleScope.launchWhenResumed {
                delay(100)
                seek()
            }
        }

        mDatabind.rlBack.setOnClickListener {
            finish()
        }
        mDatabind.etSeekSeek.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // After a search the label reads "取消"; any edit that leaves text switches it back so
            // the button starts a new search. Emptied text leaves the label as it was, which is
            // why the cancel branch sets it itself.
            override fun afterTextChanged(s: Editable?) {
                isSeek = false
                if (s != null) {
                    if (s.length > 0) {
                        mDatabind.tvSeekSeek.text = "搜索"
                    }
                }

            }
        })

        // 延迟 0.15秒 弹出键盘
        lifecycleScope.launchWhenResumed {
            delay(150)
            KeyboardUtils.showSoftInput(mDatabind.etSeekSeek)
        }
    }

    /**
     * If the label matches neither string, nothing happens.
     */
    fun seek() {
        val text = mDatabind.tvSeekSeek.text
        if (text == "搜索") {
            isSeek = true
            val keyword = mDatabind.etSeekSeek.text.toString()
            if (StringUtils.isEmpty(keyword)) {
                Toaster.showShort("请输入要搜索的内容")
                return
            }
            // The keyword goes into history before the request, so it is kept even if the search
            // fails.
            mDatabind.shvSeek.addData(keyword)
            mPage = 1
            isEnd = false
            KeyboardUtils.hideSoftInput(this)
            mDatabind.tvSeekSeek.text = "取消"
            mDatabind.rlHistory.visibility = View.GONE
            getResultData(mDatabind.etSeekSeek.text.toString())
        } else if (text == "取消") {
            isSeek = false
            mDatabind.etSeekSeek.setText("")
            mDatabind.tvSeekSeek.text = "搜索"
            mSeekResultAdapter.setList(arrayListOf())
            mDatabind.rlHistory.visibility = View.VISIBLE
            mDatabind.rvSeek.visibility = View.GONE
        }
    }

    private fun requestStory(storyId: Int) {
        // Requests the single id with page 1 and size 20; when service() returns null the safe
        // call skips the request and no reader opens.
        NovSdk.service()?.requestStoryByIds(
            listOf(storyId),
            1,
            20,
            object : INovCallback<List<NovStory>> {

                override fun onSuccess(data: List<NovStory>, others: DJXOthers?) {
                    // An empty list for the requested id opens nothing.
                    val story = data.firstOrNull() ?: return
                    openReader(story)
                }

                // Failure shows the SDK error code in a toast and logs both code and message.
                override fun onError(error: DJXError) {
                    Toast.makeText(
                        this@NovSeekActivity,
                        "短故事请求失败，code=${error.code}",
                        Toast.LENGTH_SHORT
                    ).show()
                    Log.e(
                        TAG,
                        "requestStoryByIds error code=${error.code}, msg=${error.msg}"
                    )
                }
            }
        )
    }

    private fun openReader(story: NovStory) {
        val params = MyNovWidgetReaderParamsFactory.createReaderParams(this, story)

        // A null factory skips opening the reader without notice.
        NovSdk.factory()?.openReader(params)
    }

    private fun getResultData(keyword: String) {
        Log.d(TAG, "getResultData: $keyword")
        // Page size 20 matches requestStory; the callback tells first and later pages apart by
        // mPage alone.
        NovSdk.service()?.searchStory(
            keyword,
            true,
            mPage,
            20,
            object : INovCallback<List<NovStory>> {

                override fun onSuccess(
                    dataList: List<NovStory>,
                    others: DJXOthers?
                ) {
                    // For example, a fresh search sets mPage to 1, so old results are replaced
                    // rather than followed by the new ones.
                    if (mPage == 1) {
                        mSeekResultAdapter.setList(dataList)
                    } else {
                        mSeekResultAdapter.addData(dataList)
                    }

                    Log.d(
                        TAG,
                        "request success, drama size = ${dataList.size}"
                    )

                    // 打印搜索到的短剧信息
                    dataList.forEach { drama ->
                        Log.d(TAG, "drama search: ${drama.title}")
                    }
                    // The list is made visible only once a response arrives, on success and on
                    // error alike, so the cancel branch is the only place in the shown code that
                    // hides it.
                    mDatabind.rvSeek.visibility = View.VISIBLE
                }
                override fun onError(error: DJXError) {
                    Toast.makeText(this@NovSeekActivity, "搜索失败", Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "drama search: request failed, code = $error")
                    mDatabind.rvSeek.visibility = View.VISIBLE
                }
            }
        )
    }

    override fun onStop() {
        super.onStop()
        // Keeps the soft keyboard from staying up once the screen is no longer visible.
        KeyboardUtils.hideSoftInput(this)
    }

    /**
     * Binds each NovStory into item_seek_result: cover image, title, author after a fixed prefix,
     * category name drawn in a fixed blue, and the story content as remarks.
     */
    class SeekResultAdapter :
        BaseQuickAdapter<NovStory, BaseViewHolder>(R.layout.item_seek_result) {
        override fun convert(holder: BaseViewHolder, item: NovStory) {
            holder.getView<ImageView>(R.id.item_iv_seek_result_icon).loadImage(item.coverImage)
            holder.setText(R.id.item_tv_seek_result_title, item.title)
            holder.setText(R.id.item_tv_seek_result_actor, "作者:${item.author}")
            holder.setText(R.id.item_tv_seek_result_hits, item.categoryName)
            holder.setTextColor(
                R.id.item_tv_seek_result_hits,
                ColorUtils.string2Int("#3B82F6")
            )
            holder.setText(R.id.item_tv_seek_result_remarks, item.content)
        }

    }
}
