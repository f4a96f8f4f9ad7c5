package com.valmelor.android.wifimaster.utils

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import com.valmelor.android.base_api_keep.R
import com.valmelor.android.common.ScreenUtil

class FingerTipsDialog : Dialog{

    @SuppressLint("MissingInflatedId")
    private fun initViews(){
        var contentView: View = LayoutInflater.from(context).inflate(R.layout.dialog_finger_tips_layout, null)
        setContentView(contentView)
        val screenWidth = ScreenUtil.getScreenWidth(getContext())
        val screenHeigth = ScreenUtil.getScreenHeight(getContext())
        val layoutLp = FrameLayout.LayoutParams(screenWidth,screenHeigth)
        contentView.findViewById<FrameLayout>(R.id.dialog_finger_layout).layoutParams = layoutLp

        var toCommit = contentView.findViewById<TextView>(R.id.to_commit)
        var toCancel = contentView.findViewById<TextView>(R.id.to_cancel)
        toCommit.setOnClickListener { view -> onCommitClicked(this,view)  }
        toCancel.setOnClickListener { view -> onCancelClicked(this,view)  }
    }

    private fun onCancelClicked(dialog: FingerTipsDialog, view: View){
        dialog.dismiss()
    }

    private fun onCommitClicked(dialog: FingerTipsDialog, view: View){
        dialog.dismiss()
    }

    constructor(context : Context):super(context){
        this.context = context
        initViews()
    }
    constructor(context : Context , themResId : Int):super(context,themResId){
        this.context = context
        initViews()
    }
    constructor(context: Context, cancelable: Boolean, cancelListener: DialogInterface.OnCancelListener?) : super(context, cancelable, cancelListener){
        this.context = context
        initViews()
    }

    private var context:Context ?=null
}
