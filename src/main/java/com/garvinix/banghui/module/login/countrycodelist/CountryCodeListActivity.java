/*
 * Shows a country dialing-code picker: entries from a string-array resource are parsed into
 * IndexItem objects, sorted by name and shown through IndexItemsAdapter. Tapping a row returns its
 * code to LoginActivity, and choosing a letter on the WaveSideBar scrolls the list to the first
 * country under that letter. The same indexItems list feeds both the adapter and getIndexPosition.
 */
package com.garvinix.banghui.module.login.countrycodelist;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.OnClick;

import com.garvinix.banghui.R;
import com.garvinix.banghui.common.recyclerview.RecyclerViewHelper;
import com.garvinix.banghui.module.login.LoginActivity;
import com.garvinix.baselibrary.bbrcommon.BaseActivity;
import com.garvinix.baselibrary.bbrcommon.BasePresenter;
import com.garvinix.baselibrary.bbrnavigation.NavigateConstant;
import com.garvinix.baselibrary.bbrnavigation.NavigateManager;
import com.garvinix.baselibrary.bbrutil.FindViewUtil;
import com.garvinix.baselibrary.bbrutil.ResUtil;
import com.gjiazhe.wavesidebar.WaveSideBar;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CountryCodeListActivity extends BaseActivity {

    List<IndexItem> indexItems = new ArrayList<IndexItem>();
    RecyclerView recyclerView;
    WaveSideBar waveSideBar;

    /**
     * Compares collation keys of the names in the default locale, so order follows that locale's
     * alphabet rules rather than raw char codes.
     */
    class IndexItemComparator implements Comparator<IndexItem>{
        Collator collator = Collator.getInstance();
        @Override
        public int compare(IndexItem i1, IndexItem i2) {
            return collator.getCollationKey(i1.getCountryName())
                    .compareTo(collator.getCollationKey(i2.getCountryName()));
        }
    }

    /**
     * Linear scan returning the first row whose index equals the letter. When no row matches, or
     * the list is empty, it falls back to 0, which scrolls to the top.
     */
    private int getIndexPosition(String index){
        if(indexItems != null && !indexItems.isEmpty()){
            for(int i = 0; i < indexItems.size(); i++){
                if(indexItems.get(i).getIndex().equals(index)){
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    protected void onCreateCrashTasks() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_countrycodelist;
    }

    @Override
    protected void otherCreateTasks() {
        String[] array  = ResUtil.getResources().getStringArray(R.array.country);
        for (String item : array){
            // Each entry needs a space after the name and a '*' before a numeric code: for "Ab
            // cd*44" the name is "Ab", the code is 44 and the index is "A". A missing space, an
            // empty name or a non-number after '*' throws here.
            String name = item.substring(0,item.indexOf(" "));
            int code = Integer.valueOf(item.substring(item.indexOf("*") + 1)).intValue();
            indexItems.add(new IndexItem(name.substring(0, 1).toUpperCase(), name, code));
        }


        // Sorting must happen before the adapter is attached, because onBindViewHolder's headers
        // and getIndexPosition's first match both assume rows with the same index letter are
        // adjacent.
        Collections.sort(indexItems,new IndexItemComparator());

        recyclerView = (RecyclerView) FindViewUtil.findView(this,R.id.recycler_view);

        recyclerView.setLayoutManager(RecyclerViewHelper.createLinearLayoutManager(this, false));
        recyclerView.setAdapter(new IndexItemsAdapter(indexItems, new IndexItemsAdapter.OnIndexItemClickListener() {
            @Override
            public void onIndexItemClick(IndexItem indexItem) {
                // Hands the chosen dialing code back to LoginActivity.
                NavigateManager.setResult(CountryCodeListActivity.this,LoginActivity.class, NavigateConstant.RESULT_COUNTRYCODELIST,Integer.valueOf(indexItem.getCountryCode()));
            }
        }));

        waveSideBar = (WaveSideBar) FindViewUtil.findView(this,R.id.index_bar);
        waveSideBar.setOnSelectIndexItemListener(new WaveSideBar.OnSelectIndexItemListener() {
            @Override
            public void onSelectIndexItem(String index) {
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // An offset of 0 puts the matched row at the top edge instead of merely scrolling
                // it into view.
                layoutManager.scrollToPositionWithOffset(getIndexPosition(index),0);
            }
        });
    }

    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void otherDestroyTasks() {

    }

    @Override
    protected void otherPauseTasks() {

    }

    @Override
    protected void otherResumeTasks() {

    }
}
