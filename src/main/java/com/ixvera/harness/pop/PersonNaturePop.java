/*
 * Edits a short text introduction in a popup. The constructor looks up the text field and two
 * buttons in the inherited view and wires them: cancel only dismisses, while confirm trims the
 * input and either shows a toast or dismisses and passes the trimmed text on. setText pre-fills
 * the field before the popup is shown. The listener is read at click time, so setOnClickListener
 * may be called any time before confirm.
 */
package com.ixvera.harness.pop;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvera.commoncore.utils.ToastUtils;
import com.ixvera.harness.R;

/**
 * Editor for the personal introduction. Confirming a non-empty text closes the popup and hands
 * the text to onClickListener.
 */
public class PersonNaturePop extends BasePopup {
    EditText etIntroduce;
    TextView tvSure;
    TextView tvCancel;
    /**
     * Kept only as the context for the empty-input toast.
     */
    private Activity mContext;
    private onClickListener onClickListener;

    public PersonNaturePop(Activity context) {
        super(context, 2);
        mContext = context;
        etIntroduce = view.findViewById(R.id.et_introduce);
        tvSure = view.findViewById(R.id.tv_sure);
        tvCancel = view.findViewById(R.id.tv_cancel);
        tvCancel.setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {
            // Trimming means input made only of spaces counts as empty, so it shows the toast and
            // leaves the popup open.
            String strIntroduce = etIntroduce.getText().toString().trim();
            if (TextUtils.isEmpty(strIntroduce)) {
                ToastUtils.show(mContext, "请输入个人介绍");
                return;
            }
            // Dismissing before the callback means a listener that opens another popup or finishes
            // the host does so with this one already closed.
            dismiss();
            if (onClickListener != null) {
                onClickListener.onClick(strIntroduce);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_person_nature;
    }

    /**
     * The placeholder "暂无" stands for no introduction, so it leaves the field empty and shows
     * the hint instead.
     */
    public void setText(String text) {
        // Trimming before the compare means the placeholder with surrounding spaces also clears
        // the field. A null text clears it as well.
        if (text == null || "暂无".equals(text.trim())) {
            etIntroduce.setText("");
        } else {
            etIntroduce.setText(text);
            // Puts the cursor after the pre-filled text, e.g. at 12 for a 12-character
            // introduction.
            etIntroduce.setSelection(etIntroduce.getText().length());
        }
    }

    public void setOnClickListener(onClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public interface onClickListener {
        void onClick(String strIntroduce);
    }
}
