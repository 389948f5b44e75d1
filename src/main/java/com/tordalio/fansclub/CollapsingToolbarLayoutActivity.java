/*
 * Shows a list under a collapsing toolbar that starts with ten items and grows by pages through
 * pull-to-refresh and load-more. Background loading posts codes to LoadHandler. Code -1 appends up
 * to PAGE_SIZE items, never past MAX_ITEMS. Code -2 only redraws, and code -3 ends loading and
 * installs a reload listener. The handler holds the activity weakly and ignores messages once it
 * is finishing.
 */
package com.tordalio.fansclub;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class CollapsingToolbarLayoutActivity extends AppCompatActivity {

    /**
     * Items added per load, also passed to refreshComplete.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Upper bound on list length, enforced in LoadHandler's -1 branch.
     */
    private static final int MAX_ITEMS = 34;

    /**
     * Static, so it is shared by every instance of this activity. onCreate resets it to 10.
     */
    static int itemTotal;

    LRecyclerView recyclerView = null;
    ItemAdapter adapter = null;

    /**
     * Built during field initialization, so it is bound to the Looper of the thread constructing
     * the activity.
     */
    LoadHandler mHandler = new LoadHandler(this);

    private LRecyclerViewAdapter wrapperAdapter = null;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collapsing_toolbar_layout);

        Toolbar toolbar = (Toolbar) findViewById(com.lljjcoder.R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow arrives as android.R.id.home, which onOptionsItemSelected handles.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        recyclerView = (LRecyclerView) findViewById(R.id.list);

        ArrayList<ItemModel> dataList = new ArrayList<>();
        // The first page holds ids 0 to 9 with titles "item0" to "item9".
        for (int i = 0; i < 10; i++) {
            ItemModel item = new ItemModel();
            item.id = i;
            item.title = "item" + i;
            dataList.add(item);
        }

        itemTotal = dataList.size();

        adapter = new ItemAdapter(this);
        adapter.appendItems(dataList);
        // The list is given the wrapper, so change notifications go through wrapperAdapter (see
        // notifyDataChanged) rather than the inner adapter.
        wrapperAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(wrapperAdapter);

        com.github.jdsjlzx.ItemDecoration.DividerDecoration divider = new com.github.jdsjlzx.ItemDecoration.DividerDecoration.Builder(this)
                .setHeight(R.dimen.wdp05)
                .setPadding(R.dimen.dp_10)
                .setColorResource(R.color.line)
                .build();

        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(divider);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Both listeners receive this activity to trigger its loading.
        recyclerView.setOnRefreshListener(new RefreshListener(this));
        recyclerView.setOnLoadMoreListener(new LoadMoreListener(this));
    }

    @Override
    @Instrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        VdsAgent.onOptionsItemSelected(this, item);
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        VdsAgent.handleClickResult(new Boolean(true));
        // Every menu item counts as consumed, but only home closes the screen.
        return true;
    }

    private void notifyDataChanged() {
        // Notifies the wrapper, which is the adapter the list actually holds.
        wrapperAdapter.notifyDataSetChanged();
    }

    final void loadData() {
        // Each call starts a separate LoadDataThread.
        LoadDataThread loadDataThread = new LoadDataThread(this);
        loadDataThread.start();
    }

    private void appendItems(ArrayList<ItemModel> dataList) {
        adapter.appendItems(dataList);
        // Keeps itemTotal in step with the adapter by adding the appended count.
        itemTotal += dataList.size();
    }

    class ItemAdapter extends BaseRecyclerAdapter<ItemModel> {

        public ItemAdapter(Context context) {
            super(context);
        }

        @Override
        public int getLayoutId() {
            return R.layout.list_item_text;
        }

        @Override
        public void bindData(BaseViewHolder holder, int position) {
            // items comes from BaseRecyclerAdapter and is filled by appendItems.
            ItemModel item = items.get(position);
            TextView title = (TextView) holder.findView(R.id.info_text);
            title.setText(item.title);
        }
    }

    class LoadHandler extends Handler {

        WeakReference<CollapsingToolbarLayoutActivity> activityRef;

        LoadHandler(CollapsingToolbarLayoutActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            CollapsingToolbarLayoutActivity activity = activityRef.get();
            // Messages that arrive after the activity is collected or finishing are dropped.
            if (activity == null || activity.isFinishing())
                return;

            switch (msg.what) {
                // Code -2 only redraws the list.
                case -2:
                    activity.notifyDataChanged();
                    break;
                // Code -1 appends the next page, starting at the current item count.
                case -1:

                    int pos = activity.adapter.getItemCount();

                    ArrayList<ItemModel> dataList = new ArrayList<>();
                    for (int i = 0; i < PAGE_SIZE; i++) {
                        // Stops once the total would reach MAX_ITEMS. For example, pos 10 adds ids
                        // 10 to 19, pos 30 adds ids 30 to 33, and pos 34 adds nothing.
                        if (dataList.size() + pos >= MAX_ITEMS) {
                            break;
                        }
                        ItemModel item = new ItemModel();
                        item.id = pos + i;
                        item.title = "item" + item.id;
                        dataList.add(item);
                    }

                    activity.appendItems(dataList);
                    // Ends the loading state whether or not any items were added.
                    activity.recyclerView.refreshComplete(PAGE_SIZE);
                    activity.notifyDataChanged();
                    break;
                // Code -3 ends loading and installs a ReloadListener that shares this handler.
                case -3:
                    activity.recyclerView.refreshComplete(PAGE_SIZE);
                    activity.notifyDataChanged();
                    activity.recyclerView.setOnNetWorkErrorListener(new ReloadListener(this));
                    break;
            }
        }
    }

    /**
     * Only id and title are used in this activity.
     */
    public class ItemModel implements Serializable {
        public int type;
        public long id;
        public String title;
        public int height;
        public String imgUrl;
        public int imgRes;
    }
}
