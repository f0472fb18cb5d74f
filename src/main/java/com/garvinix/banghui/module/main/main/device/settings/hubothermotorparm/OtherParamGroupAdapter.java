/*
 * Feeds the parameter sections to an ExpandableListView. Each OtherParamModel is a group shown
 * with its section title, and each OtherParamRowModel is a child row with a seek bar, a text field
 * and minus and plus buttons. All three controls write into the row's currentValue and update one
 * another, so the shared row objects hold the latest accepted edit. updateData swaps in a list and
 * redraws.
 */
package com.garvinix.banghui.module.main.main.device.settings.hubothermotorparm;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.garvinix.banghui.R;
import com.xw.repo.BubbleSeekBar;

import java.util.List;

public class OtherParamGroupAdapter extends BaseExpandableListAdapter {
    private Context mContext;
    private List<OtherParamModel> mGroups;

    public OtherParamGroupAdapter(Context context, List<OtherParamModel> groups) {
        this.mContext = context;
        this.mGroups = groups;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mGroups.get(groupPosition).getRowList().get(childPosition);
    }

    /**
     * Ids are plain positions, which matches hasStableIds returning false.
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        OtherParamRowModel rowModel = mGroups.get(groupPosition).getRowList().get(childPosition);
        // A reused view still carries the listeners of the row it showed before; the code below
        // replaces or removes each one before binding this row.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_other_param_item, parent, false);
        }

        TextView itemTitle = (TextView) convertView.findViewById(R.id.itemTitle);
        CustomBubbleSeekBar bubbleSeekbar = (CustomBubbleSeekBar) convertView.findViewById(R.id.bubble_seekbar);
        TextView minValue = (TextView) convertView.findViewById(R.id.minValue);
        TextView maxValue = (TextView) convertView.findViewById(R.id.maxValue);
        EditText inputValue = (EditText) convertView.findViewById(R.id.inputValue);
        Button btnDecrease = (Button) convertView.findViewById(R.id.btnDecrease);
        Button btnIncrease = (Button) convertView.findViewById(R.id.btnIncrease);
        if (rowModel.getIndexTitle() == null){
            itemTitle.setText("");
        }else{
            itemTitle.setText(rowModel.getIndexTitle());
        }
        itemTitle.setText(rowModel.getIndexTitle());
        minValue.setText(String.valueOf(rowModel.getMinValue()));
        maxValue.setText(String.valueOf(rowModel.getMaxValue()));

        // The range is rebuilt on every bind, so a reused seek bar takes this row's min and max
        // before the progress is set.
        bubbleSeekbar.getConfigBuilder()
                .min(rowModel.getMinValue())
                .max(rowModel.getMaxValue())
                .build();
        bubbleSeekbar.setProgress(rowModel.getCurrentValue());
        // The previous watcher is found by tag and removed before setText. Otherwise setText on a
        // reused view would fire the old row's watcher and write this row's value into the other
        // row's model.
        Object oldWatcher = inputValue.getTag(R.id.inputValue);
        if (oldWatcher instanceof TextWatcher) {
            inputValue.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        inputValue.setText(String.valueOf(rowModel.getCurrentValue()));

        // Only the release of a drag writes back to the row; progress during the drag is ignored.
        bubbleSeekbar.setOnProgressChangedListener(new BubbleSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }

            @Override
            public void getProgressOnActionUp(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
                rowModel.setCurrentValue(progressFloat);
                inputValue.setText(String.valueOf(progressFloat));
            }

            @Override
            public void getProgressOnFinally(BubbleSeekBar bubbleSeekBar, int progress, float progressFloat) {
            }
        });

        // Both buttons step by 1 and ignore a step that would leave the range instead of clamping
        // it. With current 9.5 and max 10, the step to 10.5 is rejected, so the plus button cannot
        // reach 10.
        btnDecrease.setOnClickListener(v -> {
            float newValue = rowModel.getCurrentValue() - 1;
            if (newValue >= rowModel.getMinValue()) {
                rowModel.setCurrentValue(newValue);
                // This setText also runs the watcher, which stores the same value again.
                inputValue.setText(String.valueOf(newValue));
                bubbleSeekbar.setProgress(newValue);
            }
        });
        btnIncrease.setOnClickListener(v -> {
            float newValue = rowModel.getCurrentValue() + 1;
            if (newValue <= rowModel.getMaxValue()) {
                rowModel.setCurrentValue(newValue);
                inputValue.setText(String.valueOf(newValue));
                bubbleSeekbar.setProgress(newValue);
            }
        });
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that does not parse, such as an empty field, is ignored, and so is a number
                // outside the range. With min 5, typing 15 first passes through 1, which is
                // dropped, before 15 is stored.
                String inputStr = s.toString();
                try {
                    float inputFloat = Float.parseFloat(inputStr);
                    if (inputFloat >= rowModel.getMinValue() && inputFloat <= rowModel.getMaxValue()) {
                        rowModel.setCurrentValue(inputFloat);
                        bubbleSeekbar.setProgress(inputFloat);
                    }
                } catch (NumberFormatException e) {
                    System.out.println("输入的字符串无法转换为 float 类型: " + e.getMessage());
                }
            }
        };
        // Stored with the field's own id as the tag key so the next bind of this view can remove
        // it.
        inputValue.setTag(R.id.inputValue, watcher);
        inputValue.addTextChangedListener(watcher);


        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return mGroups.get(groupPosition).getRowList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return mGroups.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_other_param_header, parent, false);
        }

        TextView headerTitle = convertView.findViewById(R.id.headerTitle);
        headerTitle.setText(mGroups.get(groupPosition).getSectionTitle());
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Replaces the list reference rather than copying it; notifyDataSetChanged rebinds the visible
     * rows.
     */
    public void updateData(List<OtherParamModel> item) {
        this.mGroups = item;
        notifyDataSetChanged();
    }
}
