/*
 * Lets the user browse product specifications and their properties from the server in a two-level
 * expandable list, and add, rename or delete them. When launched for a result, it lets the user
 * tick properties and returns every combination of the ticked ones. addListener reads the intent
 * extras, fills groupList and childList with previously chosen ids when editing, then calls
 * getNetData. getNetData fetches all specifications, filters and pre-marks them, and installs a
 * new MySelectUser adapter. The adapter's notifyDataSetChanged override rebuilds superList and
 * resultList, so the confirm button count and what onClick returns follow the last refresh.
 */
package com.galritra.ymt.ui.user.commodity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.bean.CommodityAddBean;
import com.galritra.ymt.bean.ManageBean;
import com.galritra.ymt.bean.PropertyManageBean;
import com.galritra.ymt.databinding.ActivityPropertyManageBinding;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MLog;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.view.ViewUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

public class PropertyManageActivity extends BaseActivity<ActivityPropertyManageBinding> {

    /**
     * Backing data of the adapter, replaced on every fetch; group and child positions index
     * directly into it and its property lists.
     */
    List<PropertyManageBean> mList;

    /**
     * When true, child rows show a select icon and toggle selection on click, and tvNext is shown;
     * read from the "isResult" extra, default false.
     */
    boolean isResult;
    /**
     * Rebuilt on each adapter refresh: one copy per ticked specification (name and id only)
     * holding just its ticked properties, with their ids in checkArr. It stays null until the
     * first notifyDataSetChanged and is returned to the caller as JSON.
     */
    List<PropertyManageBean> superList;

    @Override
    protected void addListener() {
        // The extras are read first because both branches below and the adapter's row logic depend
        // on them.
        isResult = getIntent().getBooleanExtra("isResult", false);
        // A value of 1 stops an already ticked property from being unticked in getChildView; the
        // default is 0.
        Isuse = getIntent().getIntExtra("Isuse", 0);
        SpecificationObject = getIntent().getStringExtra("SpecificationObject");
        MLog.e(TextUtils.isEmpty(SpecificationObject) ? "新增" : "编辑:" + SpecificationObject);
        if (isResult) {
            mBind.tvNext.setVisibility(View.VISIBLE);
        } else {
            mBind.tvNext.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(SpecificationObject)) {//没有传入规格数据时，就是新增
            // Add mode: the header callback gives pos 0 for back, and any other value opens the
            // input dialog for a new specification.
            mBind.head.setBack(1, "规格属性", 0, "新增规格", pos -> {
                if (pos != 0) {
                    DialogUtils.inputMsg(mActivity, mBind.head, "新增规格", "规格", "", 5, value -> {
                        ManageBean bean = new ManageBean();
                        bean.setName(value);
                        // After a successful POST the whole list is fetched again instead of
                        // inserting locally, so the new specification shows exactly what the
                        // server stored.
                        getNetData(HttpMethod.POST, "api/ProductSpecification/Post", new MyRequestCallBack() {
                            @Override
                            public void succeed(String json) {
                                toast("新增成功");
                                getNetData();
                            }
                        }, bean);
                    });
                } else {
                    finish();
                }
            });
        } else {//编辑,需要标记已选的规格和属性
            // Edit mode: the header has no add action, and any callback closes the screen.
            mBind.head.setBack(1, "选择规格属性", pos -> {
                finish();
            });
            // Both id lists are emptied before being refilled from SpecificationObject, so
            // getNetData filters only by this session's previous choice.
            groupList.clear();
            childList.clear();
            //从SpecificationObject中拿到所有的id
            mSpecificationList = (List<CommodityAddBean>) getIntent().getSerializableExtra("mSpecificationList");
            try {
                // SpecificationObject is a JSON array of objects, each with an "Id" and a
                // "ProductProperty" array of objects with "Id". Group ids go to groupList and all
                // property ids go flat into childList. On malformed JSON the error is only
                // printed, and ids parsed before it are kept.
                JSONArray jsonArray = new JSONArray(SpecificationObject);
                int length = jsonArray.length();
                for (int i = 0; i < length; i++) {
                    JSONObject jsonObject = jsonArray.optJSONObject(i);
                    // optInt yields 0 when "Id" is absent, so such an entry adds id 0.
                    groupList.add(jsonObject.optInt("Id"));
                    JSONArray jsonArrayChild = jsonObject.optJSONArray("ProductProperty");
                    int length1 = jsonArrayChild.length();
                    for (int j = 0; j < length1; j++) {
                        JSONObject jsonObjectChild = jsonArrayChild.optJSONObject(j);
                        childList.add(jsonObjectChild.optInt("Id"));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Each earlier row gets a comma-joined label of its properties, taking PropertyName
            // and falling back to Name when it is empty; e.g. PropertyName "Red" and an empty
            // PropertyName with Name "L" give "Red,L".
            int size = mSpecificationList.size();
            for (int i = 0; i < size; i++) {
                CommodityAddBean bean = mSpecificationList.get(i);
                String s = bean.getProductSpecificationProperties().stream().map(s1 -> TextUtils.isEmpty(s1.getPropertyName()) ? s1.getName() : s1.getPropertyName()).collect(Collectors.joining(","));
                bean.setPropertyName(s);
            }
            MLog.e("以前条目数据：" + JsonUtils.Object2Json(mSpecificationList));
        }

        // Runs in both modes; in edit mode the fetch uses the groupList and childList just filled.
        getNetData();
    }

    @Event(R.id.rlBottom)
    private void onClick(View v) {
        int id = v.getId();
        if (id == R.id.rlBottom) {
            // resultList is filled only by the adapter's notifyDataSetChanged, so with nothing
            // ticked nothing is returned.
            if (resultList.size() == 0) {
                toast("请选择规格属性");
            } else {
                Intent intent = new Intent();
                MLog.e("resultList: " + JsonUtils.Object2Json(resultList));
                MLog.e("SpecificationObject: " + JsonUtils.Object2Json(superList));
                // superList goes back as JSON under the same "SpecificationObject" key that edit
                // mode reads, so the caller can pass it back for the next edit.
                intent.putExtra("resultList", (Serializable) resultList);
                intent.putExtra("SpecificationObject", JsonUtils.Object2Json(superList));
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    /**
     * 得到所有数据
     */

    final void getNetData() {
        // Page 1 with a page size of 2147483647, the largest int, asks for all specifications in
        // one request.
        Map<String, String> map = createMap();
        map.put("page", 1 + "");
        map.put("intPageSize", 2147483647 + "");
        getNetDataGet("api/ProductSpecification/Get", map, new MyRequestCallBack() {
            @Override
            public void succeed(String json) {
                List<PropertyManageBean> data = JsonUtils.parseJson(json, PropertyManageBean.class).getResponse().getData();
                // With no previous ids (add mode, or edit with an empty array), everything is
                // shown and nothing is pre-marked.
                if (groupList.size() == 0) {
                    mList = data;
                } else {
                    // Edit mode keeps only specifications whose id was chosen before and marks
                    // them as selected; the others are dropped from this screen.
                    mList = data.stream().filter(propertyManageBean -> {
                        if (groupList.contains(propertyManageBean.getId())) {
                            propertyManageBean.setSuperSelect(true);
                            return true;
                        } else {
                            return false;
                        }
                    }).collect(Collectors.toList());
                    if (childList.size() > 0) {
                        int size = mList.size();
                        for (int i = 0; i < size; i++) {
                            List<PropertyManageBean> productProperty = mList.get(i).getProductProperty();
                            // The filter always returns true, so all properties stay and only
                            // those whose id is in childList get ticked. The ids are matched
                            // against the flat childList, whatever group they came from.
                            List<PropertyManageBean> collect = productProperty.stream().filter(propertyManageBean -> {
                                if (childList.contains(propertyManageBean.getId())) {
                                    propertyManageBean.setSelect(true);
                                }
                                return true;
                            }).collect(Collectors.toList());
                            mList.get(i).setProductProperty(collect);
                        }
                    }
                }

                // A new adapter is created per fetch. The explicit notifyDataSetChanged runs the
                // override, so superList and resultList match the pre-marked state before any
                // click. A refetch rebuilds marks only from groupList and childList, so ticks made
                // on this screen are not carried over.
                MySelectUser myUserData = new MySelectUser();
                mBind.expandList.setAdapter(myUserData);
                myUserData.notifyDataSetChanged();
            }
        });
    }

    int Isuse;
    String SpecificationObject;
    List<Integer> groupList = new ArrayList();
    List<Integer> childList = new ArrayList();

    /**
     * Groups are specifications and children are their properties, both read live from mList at
     * each call.
     */
    class MySelectUser extends BaseExpandableListAdapter {


        @Override
        public int getGroupCount() {
            return mList.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            // A specification whose property list is null counts as having no children.
            if (mList.get(groupPosition).getProductProperty() == null)
                return 0;
            return mList.get(groupPosition).getProductProperty().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            // Positions are returned rather than beans, so getGroup and getChild yield Integer
            // values.
            return groupPosition;
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return childPosition;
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
            // The ids are list positions, which shift after a removal, so they are not stable.
            return false;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Rows are recycled, so every visibility, image and listener below is set again on
            // each call to clear state from the previous group.
            if (null == convertView) {
                convertView = View.inflate(mActivity, R.layout.item_property_manage_unit_list, null);
            }

            TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
            View ivAdd = convertView.findViewById(R.id.ivAdd);
            View ivEdit = convertView.findViewById(R.id.ivEdit);
            ImageView ivDelete = (ImageView) convertView.findViewById(R.id.ivDelete);
            ImageView ivSelect = (ImageView) convertView.findViewById(R.id.ivSelect);
            // Group rows never show a select icon; a group's selection comes only from its
            // children.
            ivSelect.setVisibility(View.GONE);
            // Expanded groups use the accent colour and a different left icon than collapsed ones.
            if (isExpanded) {
                tvName.setTextColor(getResources().getColor(R.color.colorAccent));
                ViewUtils.setImageTextLeft(mActivity, tvName, R.mipmap.icon_zhankai);
            } else {
                tvName.setTextColor(getResources().getColor(R.color.text_color_4b4b4b));
                ViewUtils.setImageTextLeft(mActivity, tvName, R.mipmap.icon_shouqi);
            }
            // The group at position 0 never offers edit or delete.
            if (groupPosition == 0) {
                ivEdit.setVisibility(View.GONE);
                ivDelete.setVisibility(View.GONE);
            } else {
                ivEdit.setVisibility(View.VISIBLE);
                // The listener captures groupPosition. On a successful PUT the name is changed in
                // mList in place and the list is refreshed without a refetch.
                ivEdit.setOnClickListener(v -> {
                    DialogUtils.inputMsg(mActivity, mBind.head, "编辑规格", "规格", mList.get(groupPosition).getName(), 5, value -> {
                        ManageBean bean = new ManageBean();
                        bean.setName(value);
                        bean.setId(mList.get(groupPosition).getId());
                        getNetData(HttpMethod.PUT, "api/ProductSpecification/Put", new MyRequestCallBack() {
                            @Override
                            public void succeed(String json) {
                                toast("编辑成功");
                                mList.get(groupPosition).setName(value);
                                notifyDataSetChanged();
                            }
                        }, bean);
                    });
                });

                // Delete is offered only for a specification that has no properties.
                if (mList.get(groupPosition).getProductProperty().size() != 0)
                    ivDelete.setVisibility(View.GONE);
                else {
                    ivDelete.setVisibility(View.VISIBLE);
                    ivDelete.setOnClickListener(v -> {
                        DialogUtils.confirmTwo(mActivity, mBind.head, "您确定要删除这个规格吗?", true, new DialogUtils.ButtomCallBack() {
                            @Override
                            public void left() {

                            }

                            @Override
                            public void right() {
                                // The id goes in the query string with a null body. On success the
                                // group is removed by the position captured at bind time, and the
                                // refresh recomputes superList and resultList.
                                getNetData(HttpMethod.DELETE, "api/ProductSpecification/Delete?id=" + mList.get(groupPosition).getId(), new MyRequestCallBack() {
                                    @Override
                                    public void succeed(String json) {
                                        toast("删除规格成功");
                                        mList.remove(groupPosition);
                                        notifyDataSetChanged();
                                    }
                                }, null);
                            }

                            @Override
                            public void min() {

                            }
                        });
                    });
                }
            }
            // Shows the name with its property count, e.g. "Size(3)" for three properties.
            tvName.setText(mList.get(groupPosition).getName() + "(" + mList.get(groupPosition).getProductProperty().size() + ")");
            // A new property is posted with this group's specification id, and the whole list is
            // then fetched again.
            ivAdd.setOnClickListener(v -> {
                DialogUtils.inputMsgProperty(mActivity, mBind.head, "新增属性", mList.get(groupPosition).getName(), "", 10, value -> {
                    ManageBean bean = new ManageBean();
                    bean.setSpecificationId(mList.get(groupPosition).getId());
                    bean.setName(value);
                    getNetData(HttpMethod.POST, "api/ProductProperty/Post", new MyRequestCallBack() {
                        @Override
                        public void succeed(String json) {
                            toast("新增成功");
                            getNetData();
                        }
                    }, bean);
                });
            });

            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (null == convertView) {
                convertView = View.inflate(mActivity, R.layout.item_property_manage_value_list, null);
            }
            TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
            ImageView ivEdit = (ImageView) convertView.findViewById(R.id.ivEdit);
            ImageView ivDelete = (ImageView) convertView.findViewById(R.id.ivDelete);
            ImageView ivSelect = (ImageView) convertView.findViewById(R.id.ivSelect);

            // The bean is looked up at bind time and captured by every listener below, so clicks
            // act on that object even if the list changes later.
            PropertyManageBean bean = mList.get(groupPosition).getProductProperty().get(childPosition);
            if (bean.isSelect()) {
                ivSelect.setImageResource(R.mipmap.icon_category_select_y);
            } else {
                ivSelect.setImageResource(R.mipmap.icon_category_select);
            }
            // Selection is possible only in result mode; otherwise the icon is hidden and no row
            // click listener is set.
            if (isResult) {
                ivSelect.setVisibility(View.VISIBLE);
                convertView.setOnClickListener(view -> {
                    // When Isuse is 1, a ticked property cannot be unticked and a dialog explains
                    // why, but unticked properties can still be ticked.
                    if (bean.isSelect() && Isuse == 1) {
                        DialogUtils.singleDialog(mActivity, "系统提示", "商品已出入库不可以删除属性,但是可以继续新增属性", "关闭", null);
                    } else {
                        bean.setSelect(!bean.isSelect());
                        // After the toggle, the group counts as selected if any of its properties
                        // is ticked. Unticking its last ticked property clears the group, so the
                        // group drops out of superList.
                        boolean isSuccess = false;
                        int size1 = mList.get(groupPosition).getProductProperty().size();
                        for (int i = 0; i < size1; i++) {
                            if (mList.get(groupPosition).getProductProperty().get(i).isSelect()) {
                                isSuccess = true;
                                break;
                            }
                        }
                        mList.get(groupPosition).setSuperSelect(isSuccess);
                        // The refresh also recomputes the combinations and the button count.
                        notifyDataSetChanged();
                    }
                });
            } else {
                ivSelect.setVisibility(View.GONE);
            }
            tvName.setText(bean.getName());
            // On a successful PUT the captured bean is renamed in place and the list is redrawn.
            ivEdit.setOnClickListener(v -> {
                DialogUtils.inputMsgProperty(mActivity, mBind.head, "编辑属性", mList.get(groupPosition).getName(), bean.getName(), 10, value -> {
                    ManageBean bean1 = new ManageBean();
                    bean1.setName(value);
                    bean1.setId(bean.getId());
                    getNetData(HttpMethod.PUT, "api/ProductProperty/Put", new MyRequestCallBack() {
                        @Override
                        public void succeed(String json) {
                            toast("编辑成功");
                            bean.setName(value);
                            notifyDataSetChanged();
                        }
                    }, bean1);
                });
            });
            ivDelete.setOnClickListener(view -> {
                DialogUtils.confirmTwo(mActivity, mBind.head, "您确定要删除这个属性吗?", true, new DialogUtils.ButtomCallBack() {
                    @Override
                    public void left() {

                    }

                    @Override
                    public void right() {
                        // On success the child is removed at the position captured when the row
                        // was bound, and the list is refreshed.
                        getNetData(HttpMethod.DELETE, "api/ProductProperty/Delete?id=" + bean.getId(), new MyRequestCallBack() {
                            @Override
                            public void succeed(String json) {
                                toast("删除成功");
                                mList.get(groupPosition).getProductProperty().remove(childPosition);
                                notifyDataSetChanged();
                            }
                        }, null);
                    }

                    @Override
                    public void min() {

                    }
                });
            });
            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Children report not selectable; selection is handled instead by the click listener
            // set on the row in getChildView.
            return false;
        }

        /**
         * Besides redrawing, each refresh recomputes superList, collect and resultList, so every
         * change to mList must end with this call.
         */
        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();
            superList = new ArrayList<>();

            int size = mList.size();
            for (int i = 0; i < size; i++) {
                if (mList.get(i).isSuperSelect()) {
                    // The copy carries only name and id, but its property list holds the same bean
                    // objects as mList, not copies.
                    PropertyManageBean propertyManageBean = new PropertyManageBean();
                    propertyManageBean.setName(mList.get(i).getName());
                    propertyManageBean.setId(mList.get(i).getId());
                    superList.add(propertyManageBean);
                    propertyManageBean.setProductProperty(new ArrayList<PropertyManageBean>());
                    propertyManageBean.setCheckArr(new ArrayList<>());
                    int childSize = mList.get(i).getProductProperty().size();
                    for (int j = 0; j < childSize; j++) {
                        if (mList.get(i).getProductProperty().get(j).isSelect()) {
                            PropertyManageBean bean = mList.get(i).getProductProperty().get(j);
                            propertyManageBean.getProductProperty().add(bean);
                            // Each ticked property records its own id as its
                            // specificationPropertyId.
                            bean.setSpecificationPropertyId( bean.getId());
                            bean.setSpecificationId(bean.getSpecificationId());
                            propertyManageBean.getCheckArr().add(bean.getId());
                        }
                    }
                }
            }
            MLog.e("父类和子类List" + JsonUtils.Object2Json(superList));

            // One list per ticked specification, holding its ticked properties in list order; this
            // is the input to descartes.
            collect = superList.stream().map(PropertyManageBean::getProductProperty).collect(Collectors.toList());
            MLog.e("原始数据：" + JsonUtils.Object2Json(collect));
            // descartes only appends, so the old combinations are cleared first.
            resultList.clear();
            descartes(collect, resultList, 0, new ArrayList<>());
            MLog.e(JsonUtils.Object2Json(resultList));
            // With no combinations the label has no count; e.g. two ticked sizes times three
            // ticked colours gives "(6)".
            if (resultList.size() == 0) {
                mBind.tvNext.setText("确认加入");
            } else {
                mBind.tvNext.setText("确认加入(" + resultList.size() + ")");
            }
        }
    }

    /**
     * One list per ticked specification, kept from the last refresh.
     */
    List<List<PropertyManageBean>> collect;

    List<CommodityAddBean> mSpecificationList;
    /**
     * Every combination of ticked properties, one list per combination; rebuilt on each refresh
     * and returned by onClick.
     */
    List<List<PropertyManageBean>> resultList = new ArrayList();

    /**
     * @param dimValue    所有属性原始数据 比如:[{"背心","男","8寸"},{"圆领","女","12寸"},{"条纹","儿童","20寸"}]
     * @param result      返回的所有规格的数组  比如: [{"背心","男","8寸"},{"背心","女","12寸"},{"背心","儿童","20寸"},{"圆领","男","8寸"},{"圆领","女","12寸"}......]
     * @param layer       当前处理到dimValue中的第几层
     * @param curList     当前已拼接的组合
     */
    private static void descartes(List<List<PropertyManageBean>> dimValue, List<List<PropertyManageBean>> result, int layer, List<PropertyManageBean> curList) {
        // Each level copies curList before appending one value, so branches never share a list.
        // For example [[A,B],[X,Y,Z]] yields AX, AY, AZ, BX, BY, BZ. An empty dimValue matches
        // neither branch and adds nothing.
        if (layer < dimValue.size() - 1) {//表示不是最后一维数组
            // A specification with no ticked properties adds no element and passes the same
            // curList to the next level.
            if (dimValue.get(layer).size() == 0) {//当前维没有数据时直接进入下一维
                descartes(dimValue, result, layer + 1, curList);
            } else {
                for (int i = 0; i < dimValue.get(layer).size(); i++) {
                    //将之前拼接的数据保留下来
                    List<PropertyManageBean> list = new ArrayList<>(curList);
                    list.add(dimValue.get(layer).get(i));//拼上当前维的数据
                    descartes(dimValue, result, layer + 1, list);
                }
            }


        } else if (layer == dimValue.size() - 1) {
            // An empty last dimension adds curList itself, guarded by contains, which compares the
            // lists element by element; e.g. [[A,B],[]] gives [A] and [B].
            if (dimValue.get(layer).size() == 0) {//表示这个规格下没有属性
                if (!result.contains(curList))
                    result.add(curList);
            } else {
                //进入最后一维数组,就是将所有结果添加到result当中去
                for (int i = 0; i < dimValue.get(layer).size(); i++) {
                    // Each combination is a new list, so later appends never change one already in
                    // result.
                    List<PropertyManageBean> list = new ArrayList<>(curList);
                    list.add(dimValue.get(layer).get(i));//所有的数据进行拼接成一个组合
                    result.contains(list);
                    result.add(list);
                }
            }
        }
    }

}
