/*
 * Inflates dialog_comments and wires the send button. The text is trimmed first, so input of only
 * spaces counts as empty. With no listener set, a valid send still closes the dialog and the text
 * is dropped.
 */
package com.torrino.zhuanzhuan.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.leibown.base.utils.ToastUtils;
import com.torrino.zhuanzhuan.R;

/**
 * A text box and a send button; the text goes to the listener, an empty one is refused.
 */
public class CommentsDialog extends Dialog {
    private OnCommentListener onCommentListener;

    public CommentsDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_comments);
        // Declared final so the click listener below can capture it.
        final EditText etComment = findViewById(R.id.et_comment);
        findViewById(R.id.tv_send).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String content = etComment.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUtils.show("请输入评论内容");
                    return;
                }
                if (onCommentListener != null) {
                    onCommentListener.onComment(content);
                }
                // Reached only after a non-empty send, so an empty attempt leaves the dialog open
                // with the box ready for editing.
                dismiss();
            }
        });
    }

    /**
     * Can be set any time before a send, because the field is read when the button is clicked.
     */
    public void setOnCommentListener(OnCommentListener onCommentListener) {
        this.onCommentListener = onCommentListener;
    }

    public interface OnCommentListener {
        void onComment(String content);
    }
}
