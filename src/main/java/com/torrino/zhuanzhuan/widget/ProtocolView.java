/*
 * Builds its two children in code instead of inflating a layout and centres them vertically in a
 * row. Callers read the consent state through getCheckBox.
 */
package com.torrino.zhuanzhuan.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The agreement line: a check box, unticked, and its text.
 */
public class ProtocolView extends LinearLayout {
    private final CheckBox checkBox;

    public ProtocolView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        checkBox = new CheckBox(context);
        addView(checkBox);
        TextView textView = new TextView(context);
        textView.setText("我已阅读并同意《用户协议》");
        addView(textView);
    }

    /**
     * Returns the box itself, so callers can query isChecked or attach their own listener.
     */
    public CheckBox getCheckBox() {
        return checkBox;
    }
}
