/*
 * Shows a scrolling list of twenty placeholder TestMarkBean rows, built locally without any
 * network call. onCreate prepares the RecyclerView, fills testMarkBeanList, and only then wraps
 * that list in CategoryRecyclerViewAdapter. Each row is drawn with the same CustomTestMarkBinding
 * layout that the marks screen uses.
 */
package com.sydabex.sanskar.careereducationinstitute;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.sydabex.sanskar.careereducationinstitute.databinding.CustomTestMarkBinding;

import java.util.ArrayList;
import java.util.List;

import models.TestMarkBean;

public class TestEventActivity extends AppCompatActivity {

    RecyclerView mRecyclerView;
    /**
     * Stays null until populateData runs. The adapter keeps this exact reference, so the list has
     * to exist before the adapter is built.
     */
    List<TestMarkBean> testMarkBeanList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_event);
        mRecyclerView = (RecyclerView) findViewById(R.id.collapsing_toolbar_recycler_view);
        //populating RecyclerView
        setUpRecyclerView();
        // Must come before the adapter is created. Reversing the order would hand the adapter a
        // null list, and getItemCount would then fail.
        populateData();
        CategoryRecyclerViewAdapter adapter = new CategoryRecyclerViewAdapter(this, testMarkBeanList);
        mRecyclerView.setAdapter(adapter);
    }

    private void setUpRecyclerView() {
        // Fixed size lets the RecyclerView skip remeasuring itself when items change, because its
        // size does not depend on the content.
        mRecyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Draws a line between rows along the vertical orientation set just above.
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        mRecyclerView.addItemDecoration(mDividerItemDecoration);

    }

    private void populateData() {
       testMarkBeanList = new ArrayList<>();
        // Builds 20 beans with only the subject name set, from "Item #0" to "Item #19". All other
        // fields are left at their defaults.
        for (int i = 0; i < 20; i++) {
            TestMarkBean subjectName = new TestMarkBean();
            subjectName.setSubjectname("Item #"+i);
            testMarkBeanList.add(subjectName);
        }
    }

    public class CategoryRecyclerViewAdapter extends RecyclerView.Adapter<CategoryRecyclerViewAdapter.MyViewHolder> {
        private Activity context;
        private List<TestMarkBean> testMarkBeanList;

        public class MyViewHolder extends RecyclerView.ViewHolder {
            CustomTestMarkBinding itemBinding;

            private MyViewHolder(CustomTestMarkBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }

            /**
             * executePendingBindings applies the bean before the row is shown.
             */
            public void bind(TestMarkBean subjectName) {
                itemBinding.setTestMarkBean(subjectName);
                itemBinding.executePendingBindings();
            }
        }

        private CategoryRecyclerViewAdapter(Activity context, List<TestMarkBean> testMarkBeanList) {
            this.testMarkBeanList = testMarkBeanList;
            this.context = context;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            CustomTestMarkBinding view = CustomTestMarkBinding.inflate(LayoutInflater.from(context), parent, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(MyViewHolder holder, int position) {
            holder.bind(testMarkBeanList.get(position));
        }

        @Override
        public int getItemCount() {
            return testMarkBeanList.size();
        }

        @Override
        public void setHasStableIds(boolean hasStableIds) {
            super.setHasStableIds(hasStableIds);
        }

        @Override
        public long getItemId(int position) {
            // Position doubles as the item id and as the view type below. With 20 items that gives
            // 20 distinct types, each kept in its own recycling pool.
            return position;
        }

        @Override
        public int getItemViewType(int position) {
            return position;
        }
    }
}
