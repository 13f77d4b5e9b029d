/*
 * Drives a drama search screen: the user types a keyword or taps a history entry, the keyword is
 * added to the history view, and the drama SDK's search results fill a list. The search button's
 * label doubles as the screen's mode, so seek() either runs a search and switches the label to
 * "取消", or clears everything and switches it back to "搜索". Typing any non-empty text resets the
 * label to "搜索". Tapping a result fetches the full drama by id and opens DramaDetailActivity with
 * it, while the nested adapter renders each result row.
 */
package com.fenritec.partner.ui

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXService
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXError
import com.bytedance.sdk.djx.model.DJXOthers
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hjq.toast.Toaster
import com.fenritec.partner.R
import com.fenritec.partner.base.BaseActivity
import com.fenritec.partner.databinding.ActivitySeekBinding
import com.fenritec.partner.ext.view.loadImage
import com.fenritec.partner.view.EmptyView
import com.fenritec.partner.viewmodel.AppViewModel
import kotlinx.coroutines.delay

class SeekActivity : BaseActivity<AppViewModel, ActivitySeekBinding>() {
    private val TAG: String = "SeekActivity"

    /**
     * Results list; its empty view shows whenever the list holds no items.
     */
    private val mSeekResultAdapter = SeekResultAdapter()
    private var isSeek = false
    /**
     * Page number sent to the search; 1 means a fresh search whose results replace the list rather
     * than append to it.
     */
    private var mPage = 1
    private var isEnd = false
    /**
     * Episode index of the last tapped result, read by requestDrama.
     */
    private var watchVideoIndex = 0

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.rvSeek.adapter = mSeekResultAdapter
        mDatabind.rvSeek.layoutManager = LinearLayoutManager(this)
        mSeekResultAdapter.setEmptyView(EmptyView(this))
        mSeekResultAdapter.setOnItemClickListener { adapter, view, position ->
            val drama = mSeekResultAdapter.getItem(position)
            // Saved before the async request because the request reads this field, not the clicked
            // item.
            watchVideoIndex = drama.index
            // The detail screen opens only after the SDK returns the drama; on error or an empty
            // reply nothing opens.
            requestDrama(drama.id) { mDrama ->
                val intent = Intent(this, DramaDetailActivity::class.java)
                // The drama and entry source are handed over through DramaDetailActivity's fields,
                // not Intent extras, so they must be set before startActivity.
                DramaDetailActivity.outerDrama = mDrama
                DramaDetailActivity.enterFrom = DJXWidgetDramaDetailParams.DJXDramaEnterFrom.DEFAULT
                startActivity(intent)
            }
        }
        mDatabind.tvSeekSeek.setOnClickListener {
            seek()
        }
        // The keyboard's search key runs the same toggle as the button; returning true consumes
        // the action, and other actions fall through.
        mDatabind.etSeekSeek.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val seek = mDatabind.etSeekSeek.text.toString()
                Log.d(TAG, "onEditorAction: $seek")
                seek()
                true
            } else {
                false
            }
        }
        mDatabind.ivSeekClearHistory.setOnClickListener {
            mDatabind.shvSeek.clear()
        }
        mDatabind.shvSeek.setOnItemClickListener { view, name ->
            Log.d(TAG, "onItemClick: $name")
            // setText fires afterTextChanged, which relabels the button to "搜索" for non-empty
            // text, so the delayed seek() below takes the search branch even while results from an
            // earlier search are showing. launchWhenResumed holds the call until the activity is
            // resumed.
            mDatabind.etSeekSeek.setText(name)
            lifecycleScope.launchWhenResumed {
                delay(100)
                seek()
            }
        }
        mDatabind.rlBack.setOnClickListener {
            finish()
        }
        mDatabind.etSeekSeek.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                isSeek = false
                if (s != null) {
                    if (s.isNotEmpty()) {
                        // Empty text leaves the label as it is; the cancel branch clears the field
                        // and then sets the label itself.
                        mDatabind.tvSeekSeek.text = "搜索"
                    }
                }
            }

        })
        // Give the window a moment before raising the keyboard
        lifecycleScope.launchWhenResumed {
            delay(150)
            KeyboardUtils.showSoftInput(mDatabind.etSeekSeek)
        }
    }

    /**
     * The button label decides the branch; any other label makes this call do nothing.
     */
    fun seek() {
        val state = mDatabind.tvSeekSeek.text
        if (state == "搜索") {
            isSeek = true
            val seek = mDatabind.etSeekSeek.text.toString()
            // Blank input stops here with a toast; the label stays "搜索" and the history and list
            // are untouched.
            if (StringUtils.isEmpty(seek)) {
                Toaster.showShort("请输入要搜索的内容")
                return
            }
            mDatabind.shvSeek.addData(seek)
            // Paging is reset so the result callback replaces the previous list instead of
            // appending to it.
            mPage = 1
            isEnd = false
            KeyboardUtils.hideSoftInput(this)
            mDatabind.tvSeekSeek.text = "取消"
            mDatabind.rlHistory.visibility = View.GONE
            getResultData(mDatabind.etSeekSeek.text.toString())
        } else if (state == "取消") {
            isSeek = false
            // Cancel empties the field and the results, hides the list and shows the history
            // again.
            mDatabind.etSeekSeek.setText("")
            mDatabind.tvSeekSeek.text = "搜索"
            mSeekResultAdapter.setList(arrayListOf())
            mDatabind.rlHistory.visibility = View.VISIBLE
            mDatabind.rvSeek.visibility = View.GONE
        }
    }
    
    private fun requestDrama(id:Long, callback: (DJXDrama) -> Unit) {
        // The tapped item's index is kept for this request, so a later tap cannot change it.
        val index = watchVideoIndex
        DJXSdk.service().requestDrama(listOf(id), object : IDJXService.IDJXCallback<List<DJXDrama>> {

            override fun onError(code: DJXError) {
                Toast.makeText(this@SeekActivity, "请求失败", Toast.LENGTH_SHORT).show()
                Log.d(TAG, "request failed, code = $code")
            }

            // Only the first drama in the reply is used; a null or empty list is ignored without
            // any message.
            override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
                if (!data.isNullOrEmpty()) {
                    val drama = data.first()
                    if (drama != null) {
                        Log.d(TAG, "request success, $drama   $index")
                        // The index is clamped to at least 1: a stored 0 becomes 1, while 3 stays
                        // 3.
                        callback(drama.apply { drama.index = Math.max(1, index) })
                    }
                }
            }
        })
    }

    private fun getResultData(keyword: String) {
        Log.d(TAG, "getResultData: $keyword")
        // If the SDK has not started, the search is skipped with a toast and the list visibility
        // is not changed.
        if (DJXSdk.isStartSuccess()) {
            // Asks for page mPage with 20 items per page.
            DJXSdk.service().searchDrama(keyword, true, mPage, 20, object : IDJXService.IDJXCallback<List<DJXDrama>> {

                override fun onError(code: DJXError) {
                    Toast.makeText(this@SeekActivity, "搜索短剧失败", Toast.LENGTH_SHORT).show()
                    Log.d(TAG, "drama search: request failed, code = $code")
                    // The list is shown even on failure, so the empty view appears if there were
                    // no earlier results.
                    mDatabind.rvSeek.visibility = View.VISIBLE
                }

                override fun onSuccess(data: List<DJXDrama>?, others: DJXOthers?) {
                    // Page 1 replaces the list, and a null reply clears it; later pages append,
                    // and a null reply there adds nothing.
                    if (mPage == 1) mSeekResultAdapter.setList(data) else data?.let { mSeekResultAdapter.addData(it) }
                    Log.d(TAG, "request success, drama size = ${data?.size}")
                    data?.forEach {
                        Log.d(TAG, "drama search: ${it.title}")
                    }
                    mDatabind.rvSeek.visibility = View.VISIBLE
                }
            })
        } else {
            Toast.makeText(this, "sdk还未初始化", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onStop() {
        super.onStop()
        // The keyboard is hidden whenever the screen stops being visible.
        KeyboardUtils.hideSoftInput(this)
    }


    /**
     * Binds each DJXDrama to an item_seek_result row: cover, title, episode line, description and
     * type.
     */
    class SeekResultAdapter :
        BaseQuickAdapter<DJXDrama, BaseViewHolder>(R.layout.item_seek_result) {

        override fun convert(holder: BaseViewHolder, item: DJXDrama) {
            holder.getView<ImageView>(R.id.item_iv_seek_result_icon)
                .loadImage(item.coverImage)
            holder.setText(R.id.item_tv_seek_result_title, item.title)
            val sp = SpanUtils.with(holder.getView<TextView>(R.id.item_tv_seek_result_actor))
            sp.append("集数：")
            // Status 0 prefixes "全", status 1 prefixes "更新至", and any other status adds no prefix;
            // for example, status 1 with total 12 gives "集数：更新至12集".
            when (item.status) {
                0 -> sp.append("全")
                1 -> sp.append("更新至")
            }
            sp.append(item.total.toString() + "集")
            // create() applies the built text to the actor TextView; without it the appended parts
            // are not shown.
            sp.create()
            holder.setText(R.id.item_tv_seek_result_remarks, "描述：${item.desc}")
            holder.setText(R.id.item_tv_seek_result_hits, "类型：${item.type}")
        }
    }


}
