// Stand-in for dalimao VerificationCodeInput (com.dalimao.corelibrary, not served by any registry) for this build.
package com.dalimao.corelibrary;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A row of one-character boxes for a verification code (the layout attribute {@code box} gives
 * their number, 4 by default). Typing a character moves to the next box, delete on an empty box
 * goes back to the previous one, and once every box holds a character the listener gets the whole
 * code.
 */
public class VerificationCodeInput extends LinearLayout {

    private static final int DEFAULT_BOX = 4;

    private OnCompleteListener onCompleteListener;

    public VerificationCodeInput(Context context) {
        this(context, null);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerificationCodeInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        int boxes = boxCount(attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, context.getResources().getDisplayMetrics());
        for (int i = 0; i < boxes; i++) {
            final EditText box = new EditText(context);
            box.setGravity(Gravity.CENTER);
            box.setSingleLine(true);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
            box.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (s.length() > 0) {
                        focusNext(box);
                        checkComplete();
                    }
                }
            });
            box.setOnKeyListener(new OnKeyListener() {
                @Override
                public boolean onKey(View v, int keyCode, KeyEvent event) {
                    if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                            && box.getText().length() == 0) {
                        focusPrevious(box);
                    }
                    return false;
                }
            });
            LayoutParams lp = new LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = size / 8;
            addView(box, lp);
        }
    }

    private static int boxCount(AttributeSet attrs) {
        if (attrs != null) {
            for (int i = 0; i < attrs.getAttributeCount(); i++) {
                if ("box".equals(attrs.getAttributeName(i))) {
                    return attrs.getAttributeIntValue(i, DEFAULT_BOX);
                }
            }
        }
        return DEFAULT_BOX;
    }

    public void setOnCompleteListener(OnCompleteListener listener) {
        this.onCompleteListener = listener;
    }

    private void focusNext(View current) {
        int i = indexOfChild(current);
        if (i >= 0 && i + 1 < getChildCount()) {
            getChildAt(i + 1).requestFocus();
        }
    }

    private void focusPrevious(View current) {
        int i = indexOfChild(current);
        if (i > 0) {
            EditText previous = (EditText) getChildAt(i - 1);
            previous.setText("");
            previous.requestFocus();
        }
    }

    private void checkComplete() {
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < getChildCount(); i++) {
            Editable text = ((EditText) getChildAt(i)).getText();
            if (text.length() == 0) {
                return;
            }
            code.append(text);
        }
        if (onCompleteListener != null) {
            onCompleteListener.onComplete(code.toString());
        }
    }

    public interface OnCompleteListener {
        void onComplete(String content);
    }
}
