/*
 * Loads one product by its code, fills the edit form and lets the user change the category, the
 * specification rows with their price and quantity, and the images, then saves everything with a
 * PUT. The parsed `response` is kept as a snapshot of the loaded product, and saveData compares
 * against it to reuse brand and measure ids, per-row shop prices and image urls, and assist
 * measures. Images live in mLocationList behind an "add" placeholder; on save, updateFile walks
 * them one at a time, uploading local files and collecting final urls into mUpdateList before
 * saveData runs. Specification rows live in mProductDetailsList, and initSpecification redraws
 * them after every change.
 */
package com.galritra.ymt.ui.commodity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.base.LVBaseAdapter;
import com.galritra.ymt.bean.CommodityAddBean;
import com.galritra.ymt.bean.PropertyManageBean;
import com.galritra.ymt.databinding.ActivityCommodityAddBinding;
import com.galritra.ymt.ui.PhotoLookActivity;
import com.galritra.ymt.ui.user.commodity.CategoryManageActivity;
import com.galritra.ymt.ui.user.commodity.PropertyManageActivity;
import com.galritra.ymt.utils.BitmapUtilsMs;
import com.galritra.ymt.utils.DialogUtils;
import com.galritra.ymt.utils.JsonUtils;
import com.galritra.ymt.utils.MLog;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.utils.photo.GlideEngine;
import com.galritra.ymt.view.ViewUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

public class CommodityEditActivity extends BaseActivity<ActivityCommodityAddBinding> {
    /**
     * Grid data shared with imageAdapter, which edits it in place. Index 0 always holds the "add"
     * placeholder; later entries are either server urls or local compressed file paths picked from
     * the gallery.
     */
    List<String> mLocationList = new ArrayList<>();
    /**
     * Final image urls in grid order. It is cleared at the start of every save attempt and read by
     * saveData.
     */
    List<String> mUpdateList = new ArrayList<>();
    /**
     * Specification string from the loaded product, replaced by the one PropertyManageActivity
     * returns and sent back as is when saving.
     */
    String SpecificationObject;
    /**
     * Set by the measure-name watcher. When true, saveData sends an empty assist-measure list
     * instead of the loaded one.
     */
    boolean isEdit;
    String code;//编辑需要用到
    CommodityAddBean response;//原来的数据
    /**
     * Null until details load or a category is picked; saveData sets it on the request only when
     * it is non-null. A category result without "Id" stores 0.
     */
    Integer categoryId;
    List<List<PropertyManageBean>> resultList;
    /**
     * One entry per specification combination. Rows deleted in the UI stay in this list with
     * isDeleted set, so saveData still sends them.
     */
    List<CommodityAddBean> mProductDetailsList;
    ImageAdapter imageAdapter;
    /**
     * Created only when the grid holds at least one image; saveData dismisses it if it is still
     * showing.
     */
    ProgressDialog progressDialog;//进度条

    @Override
    protected void addListener() {
        // The callback gets 0 for the left button, which closes the screen; any other value asks
        // for confirmation and then deletes the product by code.
        mBind.head.setBack(1, "编辑商品", 0, "删除", isRight -> {
            if (isRight == 0){
                finish();
            }else {
                DialogUtils.confirmTwo(mActivity, mBind.head, "您确定要删除该商品吗?", true, new DialogUtils.ButtomCallBack() {
                    @Override
                    public void right() {
                        getNetData(HttpMethod.DELETE, "api/Product/Delete?code=" + code, new MyRequestCallBack() {
                            @Override
                            public void succeed(String response) {
                                toast("删除成功");
                                // RESULT_OK lets the caller know the product changed before this
                                // screen closes.
                                setResult(RESULT_OK);
                                finish();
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
        //监听计量单位变化
        mBind.etMeasureName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a measure name that differs from the loaded one sets isEdit. The text set
                // in getDetails matches the original, so loading alone never sets it. Once set, it
                // is cleared again if the old name is typed back.
                if (response != null) {
                    isEdit = !s.toString().trim().equals(response.getMeasureName());
                }
            }
        });
        addRadTitle(mBind.tvNameMsg, mBind.tvMeasureNameMsg, mBind.tvAddSpecificationMsg);

        // The placeholder must go in before getDetails appends image urls, so it stays at position
        // 0, which the adapter draws as the add tile.
        mLocationList.add("add");
        imageAdapter = new ImageAdapter(mActivity, mLocationList);
        mBind.nlgv.setAdapter(imageAdapter);

        // The product code drives the detail query, the delete call and the save request.
        code = getIntent().getStringExtra("code");
        getDetails();
    }

    private void getDetails() {
        Map map = createMap();
        map.put("code", code);
        getNetDataGet("api/Product/QueryByCode", map, new MyRequestCallBack() {
            @Override
            public void succeed(String _response) {

                // `response` must be assigned before the fields are filled, because the
                // measure-name watcher reads it when setText fires.
                response = JsonUtils.parseJson(_response, CommodityAddBean.class).getResponse();
                mBind.etName.setText(response.getName());
                mBind.etBrandName.setText(response.getBrandName());
                mBind.tvCategory.setText(response.getCategoryName());
                mBind.etMeasureName.setText(response.getMeasureName());
                categoryId = response.getCategoryId();
                mBind.etDescription.setText(response.getDescription());
                // Existing images come in as urls after the placeholder; updateFile keeps any
                // entry starting with "http" as is instead of uploading it.
                List<String> collect = response.getProductImages().stream().map(bean -> bean.getUrl()).collect(Collectors.toList());
                mLocationList.addAll(collect);
                imageAdapter.notifyDataSetChanged();
                mProductDetailsList = response.getProductDetails();
                SpecificationObject = response.getSpecificationObject();
                initSpecification();
                // When Isuse is 1, name and measure are locked; initSpecification also hides row
                // delete buttons unless Isuse is 0.
                if (response.getIsuse() == 1) {
                    ViewUtils.NoEdit(mBind.etName);
                    ViewUtils.NoEdit(mBind.etMeasureName);
                }
            }
        });

    }

    /**
     * xUtils binds clicks on these view ids to this method.
     */
    @Event({R.id.tvCategory, R.id.tvAddSpecification, R.id.tvNext, R.id.tvAllPrice})
    private void onClick(View v) {
        if (v.getId() == R.id.tvCategory) {
            // Request code 1111 pairs with the category branch of onActivityResult.
            startActivityForResult(new Intent(mActivity, CategoryManageActivity.class).putExtra("isResult", true), 1111);
        } else if (v.getId() == R.id.tvAddSpecification) {
            // The current rows and specification string go to the picker along with Isuse; its
            // 2222 result rebuilds the rows.
            startActivityForResult(new Intent(mActivity, PropertyManageActivity.class).
                    putExtra("Isuse", response.getIsuse()).putExtra("SpecificationObject", SpecificationObject).
                    putExtra("mSpecificationList", (Serializable) mProductDetailsList).putExtra("isResult", true), 2222);
        } else if (v.getId() == R.id.tvNext) {
            checkDataToSave();
        } else if (v.getId() == R.id.tvAllPrice) {
            if (mProductDetailsList == null || mProductDetailsList.size() == 0) {
                toast("请先选择规格属性");
            } else {
                ViewUtils.showPpp(mActivity, mBind.tvAllPrice, false, true, new ViewUtils.ClickNumber() {
                    @Override
                    public void clickNumber(String number) {
                        // Sets the same price on every row, including rows flagged deleted, then
                        // redraws. Entering 12.5 gives each row a salePrice of 12.5.
                        int size = mProductDetailsList.size();
                        for (int i = 0; i < size; i++) {
                            mProductDetailsList.get(i).setSalePrice(Double.parseDouble(number));
                        }
                        initSpecification();
                    }
                });
            }
        }
    }

    private void checkDataToSave() {
        // Checks run in order (name, measure, rows). The first failure shows that field's hint as
        // a toast and nothing is saved.
        if (TextUtils.isEmpty(mBind.etName.getText().toString().trim())) {
            toast(mBind.etName.getHint().toString().trim());
        } else if (TextUtils.isEmpty(mBind.etMeasureName.getText().toString().trim())) {
            toast(mBind.etMeasureName.getHint().toString().trim());
        } else if (mProductDetailsList == null || mProductDetailsList.size() == 0) {
            toast("请添加规格属性");
        } else {
            // A size of 1 means only the placeholder is left, so the save goes out with an empty
            // image list and no progress dialog.
            if (mLocationList.size() == 1) {
                mUpdateList.clear();
                saveData();
            } else {
                // Removing the placeholder leaves the images in grid order. The progress maximum
                // is their count, and each image advances it by one whether or not it is uploaded.
                List<String> collect = mLocationList.stream().filter(s -> !s.equals("add")).collect(Collectors.toList());
                progressDialog = new ProgressDialog(mActivity);
                progressDialog.setTitle("资源处理中,请尽量保持应用前台运行");
                progressDialog.setCancelable(false);//手动点击事件不能消失
                progressDialog.setMax(collect.size());//最大值为图片数量
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);//进度样式
                progressDialog.show();
                mUpdateList.clear();
                updateFile(collect, 0);

            }

        }
    }

    /**
     * Steps through collect one index at a time. Urls are added directly, while local files are
     * compressed and uploaded, and the next index starts only in the upload callback, so
     * mUpdateList keeps grid order. For example, with [server url, local path], index 0 adds the
     * url (progress 1), index 1 uploads and adds the returned url (progress 2), and index 2 equals
     * the size, so saveData runs. If the reply cannot be parsed as JSON, the chain stops, the
     * dialog closes and nothing is saved.
     */
    private void updateFile(List<String> collect, int index) {
        if (index < collect.size()) {
            if (collect.get(index).startsWith("http")){
                final int nextIndex = index + 1;
                mUpdateList.add(collect.get(index));
                progressDialog.setProgress(nextIndex);
                updateFile(collect, nextIndex);
            }else{
                // onDestroy deletes .jpeg files from the app files directory, which covers
                // compressed copies written there.
                File file = BitmapUtilsMs.qualityBigmap2File(mActivity, collect.get(index));
                MLog.e("压缩图片的地址:" + file.getAbsolutePath());
                getNetDataPostFile("api/Product/Upload", createMap(), file.getAbsolutePath(), new MyRequestCallBack() {
                    @Override
                    public void succeed(String s) {
                        final int nextIndex = index + 1;
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            String url = jsonObject.optString("response");
                            mUpdateList.add(url);
                            progressDialog.setProgress(nextIndex);
                            updateFile(collect, nextIndex);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            toast("上传失败，请等会儿重试");
                        }
                    }
                }, false);
            }

        } else {
            //上传全部文件成功
            saveData();
        }
    }

    /**
     * Builds the PUT body from the form, the current rows, the collected image urls and the loaded
     * snapshot.
     */
    private void saveData() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        CommodityAddBean saveBean = new CommodityAddBean();
        saveBean.setCode(code);
        saveBean.setName(mBind.etName.getText().toString().trim());
        // The old brand id is sent only if the loaded brand name is non-empty and equals the
        // trimmed text; otherwise only the name goes out.
        if (response != null && !TextUtils.isEmpty(response.getBrandName()) && response.getBrandName().equals(mBind.etBrandName.getText().toString().trim())) {
            saveBean.setBrandId(response.getBrandId());//品牌名称未修改时传递原品牌id
        }
        saveBean.setBrandName(mBind.etBrandName.getText().toString().trim());
        if (categoryId != null) {
            saveBean.setCategoryId(categoryId);
        }
        // The old measure id is kept only when the trimmed measure text still equals the loaded
        // measure name.
        if (response != null && response.getMeasureName().equals(mBind.etMeasureName.getText().toString().trim())) {
            saveBean.setMeasureId(response.getMeasureId());//计量单位未修改时传递原计量单位id
        }
        saveBean.setMeasureName(mBind.etMeasureName.getText().toString().trim());
        saveBean.setDescription(mBind.etDescription.getText().toString().trim());
        saveBean.setProductDetails(mProductDetailsList);
        int size = saveBean.getProductDetails().size();
        // For each row, the first loaded row with the same propertyName supplies shopPrice and
        // ImageUrl. Rows with no match, such as newly picked combinations, keep their own values.
        for (int j = 0; j < size; j++) {
            int size1 = response.getProductDetails().size();
                for (int j1 = 0; j1 < size1; j1++) {
                    if (response.getProductDetails().get(j1).getPropertyName().equals(saveBean.getProductDetails().get(j).getPropertyName())) {
                        saveBean.getProductDetails().get(j).setShopPrice(response.getProductDetails().get(j1).getShopPrice());
                        saveBean.getProductDetails().get(j).ImageUrl = response.getProductDetails().get(j1).ImageUrl;
                        break;
                    }
                }

        }
        saveBean.setSpecificationObject(SpecificationObject);
        // A fresh list filled from mUpdateList, so the saved images follow the grid order at save
        // time.
        saveBean.setProductImages(new ArrayList<>());
        if (mUpdateList.size() > 0) {
            for (String url : mUpdateList) {
                saveBean.getProductImages().add(new CommodityAddBean(url));
            }
        }
        // A changed measure name drops the assist measures; otherwise the loaded ones are resent
        // unchanged.
        if (isEdit) {
            saveBean.setProductAssistMeasures(new ArrayList<>());


        } else {
            saveBean.setProductAssistMeasures(response.getProductAssistMeasures());
        }
        saveBean.setDescription2(response.getDescription2());

        getNetData(HttpMethod.PUT, "api/Product/Put", new MyRequestCallBack() {
            @Override
            public void succeed(String response) {
                // The screen closes with RESULT_OK only after the success dialog is dismissed.
                DialogUtils.singleDialog(mActivity, "系统提示", "编辑商品成功", "关闭", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });

            }
        }, saveBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The category picker returns the display name in "Name" and the id in "Id".
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            String Name = data.getStringExtra("Name");
            categoryId = data.getIntExtra("Id", 0);
            mBind.tvCategory.setText(Name);
        } else if (requestCode == 2222 && resultCode == RESULT_OK) {
            // Each inner list is one combination of chosen properties and becomes one row.
            resultList = (List<List<PropertyManageBean>>) data.getSerializableExtra("resultList");
            SpecificationObject = data.getStringExtra("SpecificationObject");
            List<CommodityAddBean> list = new ArrayList<>();
            int size = resultList.size();
            for (int i = 0; i < size; i++) {
                List<PropertyManageBean> item = resultList.get(i);//根据规格整理好的list
                // The names are joined with commas, for example "Red" and "L" become "Red,L". This
                // string is the key used to match previous rows here and loaded rows in saveData.
                String s = item.stream().map(bean -> bean.getName()).collect(Collectors.joining(","));//内层数据的展示数据
                CommodityAddBean childItem = new CommodityAddBean();
                // New combinations start at quantity "1" and price 1.0 unless a previous row
                // matches.
                childItem.setQuantityNumber("1");
                childItem.setSalePrice(1.0);
                childItem.setSort(i);
                childItem.setProductSpecificationProperties(new ArrayList<>(item));
                childItem.setMeasureName(mBind.etMeasureName.getText().toString().trim());
                list.add(childItem);
                childItem.setPropertyName(s);
                // A previous row whose propertyName equals the joined string passes on its code,
                // id, price and quantity. Previous rows with no matching combination are left out
                // of the new list.
                int size1 = mProductDetailsList.size();
                for (int j = 0; j < size1; j++) {
                    if (mProductDetailsList.get(j).getPropertyName().equals(s)) {
                        childItem.setProductCode(mProductDetailsList.get(j).getProductCode());
                        childItem.setProductId(mProductDetailsList.get(j).getProductId());
                        childItem.setSalePrice(mProductDetailsList.get(j).getSalePrice());
                        childItem.setQuantityNumber(mProductDetailsList.get(j).getQuantityNumber());
                        break;
                    }
                }
            }
            // The rebuilt list replaces the old one entirely.
            mProductDetailsList = list;
            initSpecification();
        }

    }

    /**
     * Clears the container and inflates one view per row. Each listener captures its row's index
     * and writes edits straight into mProductDetailsList. Rows flagged deleted are inflated but
     * never added.
     */
    private void initSpecification() {
        mBind.llProperty.removeAllViews();
        int size = mProductDetailsList.size();
        for (int i = 0; i < size; i++) {
            View inflate = View.inflate(mActivity, R.layout.item_commodity_property_child, null);
            TextView tvName = inflate.findViewById(R.id.tvName);
            TextView etUnitPrice = inflate.findViewById(R.id.etUnitPrice);
            TextView etNumber = inflate.findViewById(R.id.etNumber);
            View ivDelete = inflate.findViewById(R.id.ivDelete);
            etUnitPrice.setText("" + mProductDetailsList.get(i).getSalePrice());
            etNumber.setText(mProductDetailsList.get(i).getQuantityNumber());
            if (response.getIsuse() == 0) {
                ivDelete.setVisibility(View.VISIBLE);
            }else{
                ivDelete.setVisibility(View.GONE);
            }
            final int index = i;
            // A tap on the row or the price opens the editor with the last argument true; a tap on
            // the quantity passes false.
            inflate.setOnClickListener(v -> {
                ViewUtils.showPppMoneyAndNumber(mActivity, tvName.getText().toString(), etUnitPrice, etNumber, 9999, new ViewUtils.ClickNumber() {
                    @Override
                    public void clickNumber(String number) {
                        // The editor returns price and quantity joined by "!@#": part 0 is parsed
                        // as a double price and part 1 is stored as the quantity string.
                        String[] split = number.split("!@#");
                        mProductDetailsList.get(index).setSalePrice(Double.parseDouble(split[0]));
                        mProductDetailsList.get(index).setQuantityNumber(split[1]);
                        etUnitPrice.setText(split[0]);
                        etNumber.setText(split[1]);
                    }
                }, true);

            });
            etUnitPrice.setOnClickListener(v -> {
                ViewUtils.showPppMoneyAndNumber(mActivity, tvName.getText().toString(), etUnitPrice, etNumber, 9999, new ViewUtils.ClickNumber() {
                    @Override
                    public void clickNumber(String number) {
                        String[] split = number.split("!@#");
                        mProductDetailsList.get(index).setSalePrice(Double.parseDouble(split[0]));
                        mProductDetailsList.get(index).setQuantityNumber(split[1]);
                        etUnitPrice.setText(split[0]);
                        etNumber.setText(split[1]);
                    }
                }, true);

            });
            etNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.showPppMoneyAndNumber(mActivity, tvName.getText().toString(), etUnitPrice, etNumber, 9999, new ViewUtils.ClickNumber() {
                        @Override
                        public void clickNumber(String number) {
                            String[] split = number.split("!@#");
                            mProductDetailsList.get(index).setSalePrice(Double.parseDouble(split[0]));
                            mProductDetailsList.get(index).setQuantityNumber(split[1]);
                            etUnitPrice.setText(split[0]);
                            etNumber.setText(split[1]);
                        }
                    }, false);
                }
            });
            // Each property shows its propertyName, or its name when that is empty, and the
            // measure is added in parentheses, for example "Red,L(box)".
            String s1 = mProductDetailsList.get(i).getProductSpecificationProperties().stream().map(bean -> {
                if (TextUtils.isEmpty(bean.getPropertyName())) {
                    return bean.getName();
                } else {
                    return bean.getPropertyName();
                }
            }).collect(Collectors.joining(","));
            tvName.setText(s1 + "(" + mProductDetailsList.get(i).getMeasureName() + ")");

            ivDelete.setOnClickListener(v -> {
                //只标记删除，不从列表移除
                mProductDetailsList.get(index).setIsDeleted(true);
                // Redrawing hides the flagged row, but it stays in the list that saveData sends.
                initSpecification();
            });
            if (!mProductDetailsList.get(i).isIsDeleted()) {
                mBind.llProperty.addView(inflate);
            }


        }

    }

    /**
     * Draws mLocationList as a grid: position 0 is the add tile, and every other position shows a
     * thumbnail with a remove button.
     */
    public class ImageAdapter extends LVBaseAdapter<String> {

        public ImageAdapter(Context context, List<String> dataList) {
            super(context, dataList);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder holder;
            // Reuses the Holder kept in the recycled view's tag rather than looking the views up
            // again.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_grid_image, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            // Images are center-cropped with 4dp rounded corners.
            RequestOptions requestOptions = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
            if (position == 0) {
                Glide.with(mActivity).load(R.mipmap.icon_commodity_add).apply(requestOptions).into(holder.iv);
                holder.ivChacha.setVisibility(View.GONE);
            } else {
                holder.ivChacha.setVisibility(View.VISIBLE);
                Glide.with(mActivity).asBitmap().load(adapterList.get(position)).apply(requestOptions).into(holder.iv);
                holder.ivChacha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes the entry from the shared list by the position bound when this
                        // view was drawn, then refreshes the grid.
                        adapterList.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
            holder.iv.setOnClickListener(v -> {
                if (adapterList.get(position).equals("add")) {
                    PictureSelector.create(mActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isCompress(true)
                            .maxSelectNum(6 - adapterList.size())
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    MLog.e("onResult: " + result.toString());
                                    for (LocalMedia media : result) {
                                        // The compressed file path is stored because compression
                                        // is enabled above.
                                        adapterList.add(media.getCompressPath());
                                    }
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {

                                }

                            });

                } else {
                    // Preview excludes the placeholder, so grid position p maps to index p - 1.
                    // For example, position 2 opens image index 1.
                    List<String> collect = adapterList.stream().filter(s -> !s.equals("add")).collect(Collectors.toList());
                    PhotoLookActivity.startPhotoLookActivity(mActivity, 1, collect, position - 1);
                }
            });
            return convertView;
        }

        private class Holder {
            ImageView iv;
            View ivChacha;

            public Holder(View v) {
                iv = v.findViewById(R.id.iv);
                ivChacha = v.findViewById(R.id.ivChacha);
            }
        }
    }

    /**
     * Only top-level files ending in ".jpeg" in the app files directory are deleted, and each
     * result is logged.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        File file = getFilesDir();
        for (File file1 : file.listFiles()) {
            String absolutePath = file1.getAbsolutePath();
            if (absolutePath.endsWith(".jpeg")) {
                boolean delete = file1.delete();
                MLog.e("清理缓存图片成功:" + delete);
            }
        }
    }
}
