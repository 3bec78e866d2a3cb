/*
 * Loads the whole product category tree from the server and shows it as a three-level list, where
 * top-level categories are expanded into second- and third-level ones. Each top-level group has a
 * single child row holding an InnerExpandableListView, whose MySelectTwoAdapter shows the second
 * level as groups and the third level as children. Add, edit and delete actions open dialogs and
 * send POST, PUT or DELETE requests. After an add, the whole tree is fetched again; after an edit
 * or delete, the local beans are changed and the adapter is notified. When the "isResult" extra is
 * true, a select icon on every row returns that row's Title, Name and Id to the caller and closes
 * the screen.
 */
package com.galritra.ymt.ui.user.commodity;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.CategoryBean;
import com.galritra.ymt.bean.ManageBean;
import com.galritra.ymt.databinding.ActivityCategoryManageBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;

import java.util.List;
import java.util.Map;

import org.xutils.common.util.DensityUtil;
import org.xutils.http.HttpMethod;

public class CategoryManageActivity extends BaseActivity<ActivityCategoryManageBinding> {
    /**
     * Top-level categories from the last successful load. Each load replaces the list, and the
     * adapters read it directly. It stays null until the first response arrives.
     */
    List<CategoryBean> mList;
    /**
     * Group position of the top-level group whose child view was built most recently. Each inner
     * adapter keeps the value it was built with, to put its top-level name first in the "Title".
     */
    public int selectGroupTopOne;
    /**
     * Read from the launching intent. It decides whether select icons are shown at all three
     * levels, so the screen works both as an editor and as a picker.
     */
    boolean isResult;

    @Override
    protected void addListener() {
        isResult=getIntent().getBooleanExtra("isResult",false);

        // The header callback gets 0 for the back button and another value for the right-hand
        // "add" action.
        mBind.head.setBack(1, "分类管理", 0, "新增类目", i->{
            if(i==0){
                finish();
            }else{
                // On confirm, a category with parentId 0 is posted, which makes it a top-level
                // category.
                DialogUtils.inputMsg(mActivity, mBind.head, "新增一级类目", "类目", "", 7, s -> {
                    ManageBean bean = new ManageBean();
                    bean.setParentId(0);
                    bean.setName(s);
                    getNetData(HttpMethod.POST, "api/ProductCategory/Post", new MyRequestCallBack() {
                        @Override
                        public void succeed(String ret) {
                            toast("新增成功");
                            // The list is reloaded rather than changed locally, so the new
                            // category appears with the data and id the server returns.
                            getNetData();
                        }
                    }, bean);
                });
            }
        });

        // The search runs with or without a KeyEvent coming with the action, except an Enter
        // key up.
        mBind.etKey.setOnEditorActionListener((v, actionId, event) -> {
            // Because && binds tighter than ||, this reads as (unspecified action and (no event or
            // key down)) or the search action.
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED && (event == null || event.getAction() == KeyEvent.ACTION_DOWN) || actionId == EditorInfo.IME_ACTION_SEARCH) {
                getNetData();
                return true;
            }
            return false;
        });

        mBind.tvSearch.setOnClickListener(v -> getNetData());
        // First load of the tree, once the listeners are in place.
        getNetData();
    }

    /**
     * Fetches page 1 with a page size of Integer.MAX_VALUE ("2147483647") so every matching
     * category comes back in a single response. The search box text is trimmed and sent as "key".
     * Each success builds a new adapter.
     */
    final void getNetData() {
        Map<String, String> params = createMap();
        params.put("page", "1");
        params.put("key", mBind.etKey.getText().toString().trim());
        params.put("intPageSize", Integer.MAX_VALUE+"");
        getNetDataGet("api/ProductCategory/Get", params, new MyRequestCallBack() {
            @Override
            public void succeed(String ret) {
                mList = JsonUtils.parseJson(ret, CategoryBean.class).getResponse();
                // A fresh adapter is built on every load, so every view is rebuilt from the new
                // mList.
                mBind.expandList.setAdapter(new MySelectUser());
            }
        });
    }

    //第一层
    class MySelectUser extends BaseExpandableListAdapter {

        /**
         * Adapter for the top level. Group positions index mList directly.
         */
        private MySelectUser() {
        }

        @Override
        public int getGroupCount() {
            return mList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Each top-level category has exactly one child row: the nested list holding all of
            // its second-level categories. This holds even when it has none, because the nested
            // adapter then reports zero groups.
            return 1;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mList.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mList.get(groupPosition).getChildren().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Positions are used as ids, so an id moves when a row is removed before it;
            // hasStableIds returns false to match.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Views are reused, so every listener below is set again on each bind. That way it
            // captures the current groupPosition, not the position the view was first built for.
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_category_manage_list_one, null);
            }
            TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
            View ivAdd = convertView.findViewById(R.id.ivAdd);
            View ivEdit = convertView.findViewById(R.id.ivEdit);
            View ivDelete = convertView.findViewById(R.id.ivDelete);
            View ivSelect = convertView.findViewById(R.id.ivSelect);
            if(isResult){
                ivSelect.setVisibility(View.VISIBLE);
                ivSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("Title", mList.get(groupPosition).getName());
                        intent.putExtra("Name", mList.get(groupPosition).getName());
                        intent.putExtra("Id", mList.get(groupPosition).getId());
                        // -1 is Activity.RESULT_OK. A top-level row has no parent path, so Title
                        // and Name are the same.
                        setResult(-1, intent);
                        finish();
                    }
                });
            }else{
                ivSelect.setVisibility(View.GONE);
            }

            // The expanded state picks the text colour and the left-hand icon.
            if (isExpanded) {
                tvName.setTextColor(getResources().getColor(R.color.colorAccent));
                ViewUtils.setImageTextLeft(mActivity, tvName, R.mipmap.icon_zhankai);
            } else {
                tvName.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
                ViewUtils.setImageTextLeft(mActivity, tvName, R.mipmap.icon_shouqi);
            }

            ivAdd.setOnClickListener(v -> {
                DialogUtils.inputMsgCategory(mActivity, mBind.head, "新增“" + mList.get(groupPosition).getName() + "”子类", (mList.get(groupPosition).getName()), "", 7, s -> {
                    ManageBean bean = new ManageBean();
                    // The parent is this top-level category, so the new category becomes
                    // second-level.
                    bean.setParentId(mList.get(groupPosition).getId());
                    bean.setName(s);
                    getNetData(HttpMethod.POST, "api/ProductCategory/Post", new MyRequestCallBack() {
                        @Override
                        public void succeed(String ret) {
                            toast("新增成功");
                            getNetData();
                        }
                    }, bean);
                });
            });

            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.inputMsg(mActivity, mBind.head, "编辑类目", "类目", mList.get(groupPosition).getName(), 7, new DialogUtils.EditMsgCallBack() {
                        @Override
                        public void editMsgCallBack(String color) {
                            ManageBean bean = new ManageBean();
                            bean.setId(mList.get(groupPosition).getId());
                            bean.setName(color);
                            getNetData(HttpMethod.PUT, "api/ProductCategory/Put", new MyRequestCallBack() {
                                @Override
                                public void succeed(String ret) {
                                    toast("更新成功");
                                    // The bean in mList is renamed locally only after the server
                                    // confirms, and the group row is then redrawn.
                                    mList.get(groupPosition).setName(color);
                                    notifyDataSetChanged();
                                }
                            }, bean);
                        }
                    });
                }
            });

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.confirmTwo(mActivity, mBind.head, "您确定要删除这个类目吗?", true, new DialogUtils.ButtomCallBack() {
                        @Override
                        public void right() {
                            getNetData(HttpMethod.DELETE, "api/ProductCategory/Delete?id=" + mList.get(groupPosition).getId(), new MyRequestCallBack() {
                                @Override
                                public void succeed(String ret) {
                                    toast("操作成功");
                                    // The bean is removed by position after the server succeeds.
                                    // Its nested children leave the display with it, because they
                                    // live inside that bean.
                                    mList.remove(groupPosition);
                                    notifyDataSetChanged();
                                }
                            }, null);
                        }
                        @Override
                        public void left() {

                        }
                        @Override
                        public void min() {

                        }
                    });
                }
            });


            List<CategoryBean> children = mList.get(groupPosition).getChildren();
            // The bracketed count is the number of direct second-level children, with null counted
            // as 0; a category with three children shows as "Name(3)".
            tvName.setText(mList.get(groupPosition).getName() + "(" + (children == null ? 0 : children.size()) + ")");
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // convertView is ignored, and a new nested list and adapter are built for every bind.
            ExpandableListView view = new InnerExpandableListView(mActivity);
            // Records which top-level group this nested list belongs to; MySelectTwoAdapter keeps it
            // for the Title.
            selectGroupTopOne=groupPosition;
            // The adapter gets the bean's own children list by reference, so later changes made
            // through the nested adapter change mList's tree too.
            view.setAdapter(new MySelectTwoAdapter(mList.get(groupPosition).getChildren()));
            return view;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }


    /**
     * Nested list used as the only child row of each top-level group. Only the Context constructor
     * applies the sizing, divider and indicator settings below; the other two constructors keep
     * the defaults.
     */
    public class InnerExpandableListView extends ExpandableListView {
        public InnerExpandableListView(Context context) {
            super(context);
            // The 49dp height is only the layout parameter. onMeasure below replaces the height
            // spec, so the measured height follows the content.
            setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(49)));
            setDividerHeight(DensityUtil.dip2px(0.5f));
            setChildDivider(null);
            setGroupIndicator(null);
        }
        public InnerExpandableListView(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
        public InnerExpandableListView(Context context, AttributeSet attrs, int defStyleAttr) {
            super(context, attrs, defStyleAttr);
        }
        // Measure the full content height so the nested list is not clipped
        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // A MeasureSpec keeps its mode in the top two bits, so the size must fit in the lower
            // 30. Integer.MAX_VALUE >> 2 (536870911) is close to the largest size that fits, and
            // AT_MOST lets the list measure every row instead of scrolling inside the outer list.
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
        }
    }

    //第二层
    class MySelectTwoAdapter extends BaseExpandableListAdapter {
        /**
         * Second-level categories of one top-level group: the same list object as that group's
         * getChildren(), or null.
         */
        List<CategoryBean> mChild;
        /**
         * Field initializers run during construction, right after getChildView has set
         * selectGroupTopOne. So top holds the mList index of the owning top-level group.
         */
        int top = selectGroupTopOne;

        public MySelectTwoAdapter(List<CategoryBean> mChild) {
            this.mChild = mChild;
        }

        @Override
        public int getGroupCount() {
            // A null children list shows as an empty nested list.
            return mChild == null ? 0 : mChild.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // Null third-level lists count as zero children, both here and in the label below.
            if(mChild.get(groupPosition).getChildren()==null){
                return 0;
            }
            return mChild.get(groupPosition).getChildren().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return mChild.get(groupPosition);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return mChild.get(groupPosition).getChildren().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        @Override
        public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Reused views get their listeners set again on each bind, as in the top-level
                // adapter.
                convertView = View.inflate(mActivity, R.layout.item_category_manage_list_two, null);
            }

            TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
            View ivAdd = convertView.findViewById(R.id.ivAdd);
            View ivEdit = convertView.findViewById(R.id.ivEdit);
            View ivDelete = convertView.findViewById(R.id.ivDelete);
            View ivSelect = convertView.findViewById(R.id.ivSelect);
            if(isResult){
                ivSelect.setVisibility(View.VISIBLE);
                ivSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Title, Name and Id are returned with RESULT_OK (-1) before the activity
                        // finishes.
                        Intent intent = new Intent();
                        // The Title is "top/second". The top part comes from the group this adapter
                        // was built for, not from this adapter's own list.
                        intent.putExtra("Title", mList.get(top).getName()+"/"+mChild.get(groupPosition).getName());
                        intent.putExtra("Name", mChild.get(groupPosition).getName());
                        intent.putExtra("Id", mChild.get(groupPosition).getId());
                        setResult(-1, intent);
                        finish();
                    }
                });
            }else{
                ivSelect.setVisibility(View.GONE);
            }

            if (isExpanded) {
                tvName.setTextColor(getResources().getColor(R.color.colorAccent));
                ViewUtils.setImageTextLeft(mActivity, tvName, R.mipmap.icon_zhankai);
            } else {
                tvName.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
                ViewUtils.setImageTextLeft(mActivity, tvName, R.mipmap.icon_shouqi);
            }

            ivAdd.setOnClickListener(v -> {
                // Same add flow as the top level, with this second-level category as the parent.
                DialogUtils.inputMsgCategory(mActivity, mBind.head, "新增“" + mChild.get(groupPosition).getName() + "”子类", mChild.get(groupPosition).getName(), "", 7, s -> {
                    ManageBean bean = new ManageBean();
                    // The parent is the second-level id, so the new entry becomes third-level.
                    bean.setParentId(mChild.get(groupPosition).getId());
                    bean.setName(s);
                    getNetData(HttpMethod.POST, "api/ProductCategory/Post", new MyRequestCallBack() {
                        @Override
                        public void succeed(String ret) {
                            toast("新增成功");
                            getNetData();
                        }
                    }, bean);
                });
            });

            ivEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.inputMsg(mActivity, mBind.head, "编辑类目", "类目", mChild.get(groupPosition).getName(), 7, new DialogUtils.EditMsgCallBack() {
                        @Override
                        public void editMsgCallBack(String color) {
                            ManageBean bean = new ManageBean();
                            bean.setId(mChild.get(groupPosition).getId());
                            bean.setName(color);
                            getNetData(HttpMethod.PUT, "api/ProductCategory/Put", new MyRequestCallBack() {
                                @Override
                                public void succeed(String ret) {
                                    toast("更新成功");
                                    // This renames the shared bean, so mList sees the new name as
                                    // well.
                                    mChild.get(groupPosition).setName(color);
                                    notifyDataSetChanged();
                                }
                            }, bean);
                        }
                    });
                }
            });

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.confirmTwo(mActivity, mBind.head, "您确定要删除这个类目吗?", true, new DialogUtils.ButtomCallBack() {
                        @Override
                        public void right() {
                            getNetData(HttpMethod.DELETE, "api/ProductCategory/Delete?id=" + mChild.get(groupPosition).getId(), new MyRequestCallBack() {
                                @Override
                                public void succeed(String ret) {
                                    toast("操作成功");
                                    // mChild is the top-level bean's own list, so this removal
                                    // also changes mList's tree.
                                    mChild.remove(groupPosition);
                                    notifyDataSetChanged();
                                }
                            }, null);
                        }
                        @Override
                        public void left() {

                        }
                        @Override
                        public void min() {

                        }
                    });

                }
            });
            // The count comes from getChildrenCount, so a null third-level list shows "(0)".
            tvName.setText(mChild.get(groupPosition).getName() + "(" + getChildrenCount(groupPosition) + ")");
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = View.inflate(mActivity, R.layout.item_category_manage_list_three, null);
            }
            TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
            View ivEdit = convertView.findViewById(R.id.ivEdit);
            View ivDelete = convertView.findViewById(R.id.ivDelete);
            View ivSelect = convertView.findViewById(R.id.ivSelect);
            if(isResult){
                ivSelect.setVisibility(View.VISIBLE);
                ivSelect.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        // A third-level Title has three parts joined by "/", for example
                        // "Top/Second/Third", built from top, the group position and the child
                        // position.
                        intent.putExtra("Title", mList.get(top).getName()+"/"+mChild.get(groupPosition).getName()+"/"+mChild.get(groupPosition).getChildren().get(childPosition).getName());
                        intent.putExtra("Name", mChild.get(groupPosition).getChildren().get(childPosition).getName());
                        intent.putExtra("Id", mChild.get(groupPosition).getChildren().get(childPosition).getId());
                        setResult(-1, intent);
                        finish();
                    }
                });
            }else{
                ivSelect.setVisibility(View.GONE);
            }

            // The bean is captured when the row is bound. Edit and delete use its id and name, not
            // a lookup made at click time.
            CategoryBean categoryBean = mChild.get(groupPosition).getChildren().get(childPosition);
            tvName.setText(categoryBean.getName());
            ivEdit.setOnClickListener(v -> {
                DialogUtils.inputMsg(mActivity, mBind.head, "编辑类目", "类目", categoryBean.getName(), 7, new DialogUtils.EditMsgCallBack() {
                    @Override
                    public void editMsgCallBack(String color) {
                        ManageBean bean = new ManageBean();
                        bean.setId(categoryBean.getId());
                        bean.setName(color);
                        getNetData(HttpMethod.PUT, "api/ProductCategory/Put", new MyRequestCallBack() {
                            @Override
                            public void succeed(String ret) {
                                toast("更新成功");
                                // The bean is renamed by position in the shared tree after the
                                // server confirms the PUT.
                                mChild.get(groupPosition).getChildren().get(childPosition).setName(color);
                                notifyDataSetChanged();
                            }
                        }, bean);
                    }
                });
            });

            ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.confirmTwo(mActivity, mBind.head, "您确定要删除这个类目吗?", true, new DialogUtils.ButtomCallBack() {
                        @Override
                        public void right() {
                            getNetData(HttpMethod.DELETE, "api/ProductCategory/Delete?id=" + categoryBean.getId(), new MyRequestCallBack() {
                                @Override
                                public void succeed(String ret) {
                                    toast("操作成功");
                                    // The bean is removed by childPosition from the second-level
                                    // bean's children list after the DELETE succeeds.
                                    mChild.get(groupPosition).getChildren().remove(childPosition);
                                    notifyDataSetChanged();
                                }
                            }, null);
                        }
                        @Override
                        public void left() {

                        }
                        @Override
                        public void min() {

                        }
                    });
                }
            });

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {

            // Third-level rows are not selectable; their edit, delete and select icons handle all
            // interaction.
            return false;
        }
    }

}
