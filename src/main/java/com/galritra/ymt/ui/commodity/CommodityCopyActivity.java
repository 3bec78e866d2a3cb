/*
 * Loads an existing product by the code passed in the intent, prefills the add-product layout with
 * its fields, images and specification rows, and posts the edited copy as a new product.
 * getDetails fills response, mLocationList and mProductDetailsList, and initSpecification rebuilds
 * the row views from mProductDetailsList whenever that list changes. Saving runs checkDataToSave,
 * then updateFile walks the image entries one at a time, and only after the last one does saveData
 * merge shop price and image URL from response by property name and post. ImageAdapter shows
 * mLocationList with a fixed "add" tile at index 0 for picking more images.
 */
package com.galritra.ymt.ui.commodity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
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
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;

public class CommodityCopyActivity extends BaseActivity<ActivityCommodityAddBinding> {

    /**
     * Product code read from the intent; it is sent to QueryByCode and also set on the bean posted
     * by saveData.
     */
    String code;

    /**
     * Server copy of the original product; saveData reads its details and Description2, so saving
     * relies on getDetails having succeeded.
     */
    CommodityAddBean response;
    /**
     * Last specification combinations returned by PropertyManageActivity; each inner list is one
     * combination of property values.
     */
    List<List<PropertyManageBean>> resultList;
    ImageAdapter im;
    /**
     * Image grid entries: index 0 is the "add" placeholder, added in addListener before any URL,
     * so a size of 1 means no real images.
     */
    List<String> mLocationList = new ArrayList<>();
    /**
     * Remote image URLs in grid order, rebuilt by updateFile on every save and read by saveData.
     */
    List<String> mUpdateList = new ArrayList<>();
    /**
     * One entry per specification combination; deleted rows stay in the list with their flag set
     * and are only hidden from the layout.
     */
    List<CommodityAddBean> mProductDetailsList;
    ProgressDialog progressDialog;
    String SpecificationObject;//传递给后台的规格属性
    /**
     * Stays null until loaded or picked; saveData leaves the bean's category unset while it is
     * null.
     */
    Integer categoryId;

    @Override
    protected void addListener() {
        // The back callback finishes the screen only when which is 0.
        mBind.head.setBack(1, "复制新增商品", which -> {
            if (which == 0) finish();
        });
        addRadTitle(mBind.tvNameMsg, mBind.tvMeasureNameMsg,mBind.tvAddSpecificationMsg);
        // The placeholder must go in before the adapter and the fetch, because the adapter treats
        // position 0 as the add tile and fetched URLs are appended after it.
        mLocationList.add("add");
        im = new ImageAdapter(mActivity, mLocationList);
        mBind.nlgv.setAdapter(im);
        code = getIntent().getStringExtra("code");
        getDetails();
    }

    /**
     * Requests QueryByCode with the intent's code; on success fills the text fields and category,
     * appends the image URLs after the placeholder and draws the specification rows.
     */
    private void getDetails() {
        Map params = createMap();
        params.put("code", code);
        getNetDataGet("api/Product/QueryByCode", params, new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                response = JsonUtils.parseJson(result, CommodityAddBean.class).getResponse();
                mBind.etName.setText(response.getName());
                mBind.etBrandName.setText(response.getBrandName());
                mBind.tvCategory.setText(response.getCategoryName());
                mBind.etMeasureName.setText(response.getMeasureName());
                categoryId = response.getCategoryId();
                mBind.etDescription.setText(response.getDescription());
                List<String> imageUrls = response.getProductImages().stream().map((property) -> {
                    return property.getUrl();
                }).collect(Collectors.toList());
                mLocationList.addAll(imageUrls);
                im.notifyDataSetChanged();

                // Keeps the original detail rows and specification object so they are reposted
                // unchanged unless the user edits them.
                mProductDetailsList=response.getProductDetails();
                SpecificationObject=response.getSpecificationObject();
                initSpecification();
            }
        });
    }

    /**
     * Request codes 1111 and 2222 used here are the ones onActivityResult matches on.
     */
    @Event({R.id.tvAddSpecification,R.id.tvCategory,R.id.tvAllPrice,R.id.tvNext})
    private void onClick(View v) {
        if(v.getId()==R.id.tvCategory){
            startActivityForResult(new Intent(mActivity, CategoryManageActivity.class).putExtra("isResult", true), 1111);
        }else if(v.getId()==R.id.tvAddSpecification){
            startActivityForResult(new Intent(mActivity, PropertyManageActivity.class).putExtra("isResult", true), 2222);
        }else if(v.getId()==R.id.tvNext){
            checkDataToSave();
        }else if(v.getId()==R.id.tvAllPrice){
            if(mProductDetailsList==null||mProductDetailsList.size()==0){
                toast("请先选择规格属性");
            }else {
                // Bulk price: the entered number is parsed as a double and applied to every row,
                // hidden deleted ones included, then the rows are redrawn; entering 12.5 sets
                // every SalePrice to 12.5.
                ViewUtils.showPpp(mActivity, mBind.tvAllPrice, false, true, new ViewUtils.ClickNumber() {
                    @Override
                    public void clickNumber(String number) {
                        int size=mProductDetailsList.size();
                        for (int i = 0; i <size ; i++) {
                            mProductDetailsList.get(i).setSalePrice(Double.parseDouble(number));
                        }
                        initSpecification();
                    }
                });
            }
        }

    }

    /**
     * Validates name, measure name and specification rows in that order, showing the field's hint
     * as the message for an empty text field, then either saves directly or starts the upload
     * chain.
     */
    private void checkDataToSave() {
        if (TextUtils.isEmpty(mBind.etName.getText().toString().trim())) {
            toast(mBind.etName.getHint().toString().trim());
            return;
        }

        if (TextUtils.isEmpty(mBind.etMeasureName.getText().toString().trim())) {
            toast(mBind.etMeasureName.getHint().toString().trim());
            return;
        }
        if (mProductDetailsList == null || mProductDetailsList.size()==0) {
            toast("请添加规格属性");
            return;
        }
        // Only the placeholder is present, so there is nothing to upload and the product is posted
        // with no images.
        if (mLocationList.size() == 1) { mUpdateList.clear(); saveData(); }
        else {
            // Drops the placeholder so the progress maximum counts only real images: placeholder
            // plus three images gives a maximum of 3.
            List<String> collect = mLocationList.stream().filter(s -> !s.equals("add")).collect(Collectors.toList());
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setTitle("资源处理中,请尽量保持应用前台运行");
            progressDialog.setCancelable(false);
            progressDialog.setMax(collect.size());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();
            mUpdateList.clear();
            updateFile(collect, 0);
        }
    }

    /**
     * Handles entry i and moves to i + 1: http entries are kept as they are, while local paths are
     * compressed to a file and uploaded, with the next step started only from the success
     * callback. Uploads therefore run one after another, mUpdateList keeps grid order, and
     * saveData runs once i reaches the list size.
     */
    private void updateFile(List<String> collect, int i) {
        if (i < collect.size()){
            if(collect.get(i).startsWith("http")){
                mUpdateList.add(collect.get(i));
                progressDialog.setProgress(i + 1);
                updateFile(collect, i + 1);
            }else {
                File file = BitmapUtilsMs.qualityBigmap2File(mActivity, collect.get(i));
                MLog.e("压缩图片的地址:" + file.getAbsolutePath());
                getNetDataPostFile("api/Product/Upload", createMap(), file.getAbsolutePath(), new MyRequestCallBack() {
                    @Override
                    public void succeed(String result) {
                        try {
                            JSONObject jo = new JSONObject(result);
                            // The uploaded file's URL is read from the reply's response field.
                            String fileUrl = jo.optString("response");
                            mUpdateList.add(fileUrl);
                            progressDialog.setProgress(i + 1);
                            updateFile(collect, i + 1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                            progressDialog.dismiss();
                            toast("上传失败，请等会儿重试");
                        }
                    }
                }, false);
            }
        }else saveData();
    }

    /**
     * Builds the new product from the current text fields, the original code and category, and the
     * edited detail rows, then posts it.
     */
    private void saveData() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
        CommodityAddBean bean = new CommodityAddBean();
        bean.setCode(code);
        bean.setName(mBind.etName.getText().toString().trim());
        bean.setBrandName(mBind.etBrandName.getText().toString().trim());
        if(categoryId!=null){
            bean.setCategoryId(categoryId);
        }
        bean.setMeasureName(mBind.etMeasureName.getText().toString().trim());
        bean.setDescription(mBind.etDescription.getText().toString().trim());
        bean.setProductDetails(mProductDetailsList);
        // For each row, finds the original detail with the same PropertyName and copies its
        // ShopPrice and ImageUrl; a combination absent from the original keeps the bean defaults.
        // A row "Red,L" matching an original "Red,L" takes that row's shop price and image.
        int size1=bean.getProductDetails().size();
        for (int i = 0; i <size1 ; i++) {
            int size2=response.getProductDetails().size();
            for (int j = 0; j <size2 ; j++) {
                if(response.getProductDetails().get(j).getPropertyName().equals(bean.getProductDetails().get(i).getPropertyName())){
                    bean.getProductDetails().get(i).setShopPrice(response.getProductDetails().get(j).getShopPrice());
                    bean.getProductDetails().get(i).ImageUrl=response.getProductDetails().get(j).ImageUrl;
                    break;
                }
            }
        }
        bean.setSpecificationObject(SpecificationObject);
        // Product images are rebuilt from mUpdateList, so they follow the grid order after
        // placeholder removal.
        bean.setProductImages(new ArrayList<>());
        if (mUpdateList.size() > 0) {
            for (String s : mUpdateList) {
                bean.getProductImages().add(new CommodityAddBean(s));
            }
        }
        // Description2 is not editable here and is carried over from the original product.
        bean.setDescription2(response.getDescription2());
        getNetDataPost("api/Product/Post", new MyRequestCallBack() {
            @Override
            public void succeed(String result) {
                // The result is set and the screen finished only when the success dialog is
                // dismissed.
                DialogUtils.singleDialog(mActivity, "系统提示", "新增商品成功", "关闭", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        }, bean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Category picker result: the name is shown and Id becomes categoryId, defaulting to 0
        // when the extra is absent.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            String name = data.getStringExtra("Name");
            categoryId=data.getIntExtra("Id",0);
            mBind.tvCategory.setText(name);
        }else if(requestCode == 2222 && resultCode == RESULT_OK){
            resultList = (List<List<PropertyManageBean>>) data.getSerializableExtra("resultList");
            SpecificationObject=data.getStringExtra("SpecificationObject");
            List<CommodityAddBean> list2=new ArrayList<>();
            int size1=resultList.size();
            for (int i = 0; i <size1 ; i++) {
                List<PropertyManageBean> list = resultList.get(i);
                // Combination names are joined with commas, so ["Red", "L"] gives "Red,L", the key
                // used for matching rows.
                String property=list.stream().map(PropertyManageBean::getName).collect(Collectors.joining(","));
                CommodityAddBean bean = new CommodityAddBean();
                bean.setQuantityNumber("1");
                bean.setSalePrice(1.00);
                bean.setSort(i);
                bean.setProductSpecificationProperties(new ArrayList<>(list));
                bean.setMeasureName(mBind.etMeasureName.getText().toString().trim());
                list2.add(bean);
                bean.setPropertyName(property);

                // An existing row with exactly the same joined name passes on its product code,
                // id, price and quantity, so name order matters: "L,Red" does not match "Red,L".
                int MM=mProductDetailsList.size();
                for (int j = 0; j <MM ; j++) {
                    if(mProductDetailsList.get(j).getPropertyName().equals(property)){
                        bean.setProductCode(mProductDetailsList.get(j).getProductCode());
                        bean.setProductId(mProductDetailsList.get(j).getProductId());
                        bean.setSalePrice(mProductDetailsList.get(j).getSalePrice());
                        bean.setQuantityNumber(mProductDetailsList.get(j).getQuantityNumber());
                        break;
                    }
                }
            }
            // The whole list is replaced, so rows absent from the new combinations are dropped
            // rather than flagged as deleted.
            mProductDetailsList=list2;
            initSpecification();
        }
    }

    /**
     * Clears the container and inflates one row per entry, wiring row, price and quantity taps to
     * the same editor and the delete icon to the deleted flag; rows already marked deleted are
     * built but not added.
     */
    private void initSpecification() {
        mBind.llProperty.removeAllViews();
        int size=mProductDetailsList.size();
        for (int i = 0; i <size ; i++) {
            View v = View.inflate(mActivity, R.layout.item_commodity_property_child, null);
            TextView tvName = v.findViewById(R.id.tvName);
            TextView etUnitPrice = v.findViewById(R.id.etUnitPrice);
            TextView etNumber = v.findViewById(R.id.etNumber);
            View ivDelete = v.findViewById(R.id.ivDelete);
            etUnitPrice.setText("" + mProductDetailsList.get(i).getSalePrice());
            etNumber.setText(mProductDetailsList.get(i).getQuantityNumber());
            ivDelete.setVisibility(View.VISIBLE);

            // The loop index is captured so each callback writes back to its own entry in
            // mProductDetailsList.
            int finalI = i;
            v.setOnClickListener(vv -> {
                ViewUtils.showPppMoneyAndNumber(mActivity, tvName.getText().toString(), etUnitPrice, etNumber, 9999, new ViewUtils.ClickNumber() {
                    @Override
                    public void clickNumber(String number) {
                        // The editor returns price and quantity joined by "!@#": the first part is
                        // parsed as the sale price, the second stored as the quantity string, and
                        // both are shown on the row.
                        String[] split = number.split("!@#");
                        mProductDetailsList.get(finalI).setSalePrice(Double.parseDouble(split[0]));
                        mProductDetailsList.get(finalI).setQuantityNumber(split[1]);
                        etUnitPrice.setText(split[0]);
                        etNumber.setText(split[1]);
                    }
                }, true);
            });
            // The price view opens the same editor as the row tap, with the last argument true.
            etUnitPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewUtils.showPppMoneyAndNumber(mActivity, tvName.getText().toString(), etUnitPrice, etNumber, 9999, new ViewUtils.ClickNumber() {
                        @Override
                        public void clickNumber(String number) {
                            String[] split = number.split("!@#");
                            mProductDetailsList.get(finalI).setSalePrice(Double.parseDouble(split[0]));
                            mProductDetailsList.get(finalI).setQuantityNumber(split[1]);
                            etUnitPrice.setText(split[0]);
                            etNumber.setText(split[1]);
                        }
                    }, true);
                }
            });
            // The quantity view opens the same editor, but passes false as the last argument.
            etNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ViewUtils.showPppMoneyAndNumber(mActivity, tvName.getText().toString(), etUnitPrice, etNumber, 9999, new ViewUtils.ClickNumber() {
                        @Override
                        public void clickNumber(String number) {
                            String[] split = number.split("!@#");
                            mProductDetailsList.get(finalI).setSalePrice(Double.parseDouble(split[0]));
                            mProductDetailsList.get(finalI).setQuantityNumber(split[1]);
                            etUnitPrice.setText(split[0]);
                            etNumber.setText(split[1]);
                        }
                    }, false);
                }
            });
            // Each property shows its PropertyName, or its Name when that is empty, joined by
            // commas and followed by the measure name, giving for example "Red,L(box)".
            String property =mProductDetailsList.get(i).getProductSpecificationProperties().stream().map((s) -> {
                if (TextUtils.isEmpty(s.getPropertyName())) return s.getName();
                else return s.getPropertyName();
            }).collect(Collectors.joining(","));
            tvName.setText(property + "(" + mProductDetailsList.get(i).getMeasureName() + ")");

            int finalI1 = i;
            // Delete only sets IsDeleted and redraws, so the entry stays in the list and is still
            // posted with the flag.
            ivDelete.setOnClickListener(vv -> {
                mProductDetailsList.get(finalI1).setIsDeleted(true);
                initSpecification();
            });
            if(!mProductDetailsList.get(i).isIsDeleted())mBind.llProperty.addView(v);
        }
    }

    @Override
    protected void onDestroy() {
        // Deletes every file ending in .jpeg in the app's internal files directory, logging
        // whether each delete succeeded.
        super.onDestroy();
        //指定目录下面所有的文件
        File[] files = getFilesDir().listFiles();
        for (File file : files) {
            if (file.getAbsolutePath().endsWith(".jpeg")) {
                boolean delete = file.delete();
                MLog.e("清理缓存图片成功:" + delete);
            }
        }
    }

    /**
     * Grid adapter over the image entries: position 0 is the add tile, other positions are local
     * paths or remote URLs.
     */
    public class ImageAdapter extends LVBaseAdapter<String> {
        public ImageAdapter(Context context, List<String> beans) {
            super(context, beans);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the holder stored in the view's tag when the grid recycles a row.
            ImageAdapter.Holder viewHolder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_grid_image, null);
                viewHolder = new ImageAdapter.Holder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ImageAdapter.Holder) convertView.getTag();
            }

            // Images are center-cropped with 4dp rounded corners.
            RequestOptions options = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
            Holder finalViewHolder = viewHolder;
            // The add tile shows a fixed icon and hides the remove button; other tiles load their
            // path or URL and the remove button deletes that entry and refreshes.
            if (position == 0) {
                Glide.with(mActivity).load(R.mipmap.icon_commodity_add).apply(options).into(finalViewHolder.iv);
                finalViewHolder.ivChacha.setVisibility(View.GONE);
            } else {
                finalViewHolder.ivChacha.setVisibility(View.VISIBLE);
                Glide.with(mActivity).asBitmap().load(adapterList.get(position)).apply(options).into(viewHolder.iv);
                viewHolder.ivChacha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        adapterList.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }

            viewHolder.iv.setOnClickListener(v -> {
                // Tapping the "add" entry opens the picker limited to 6 minus the list size, which
                // includes the placeholder: with two images the size is 3, so three more may be
                // picked.
                if (adapterList.get(position).equals("add")) {
                    PictureSelector.create(mActivity)
                            .openGallery(PictureMimeType.ofImage())
                            .imageEngine(GlideEngine.createGlideEngine())
                            .isCompress(true)// 是否压缩 true or false
                            .maxSelectNum(6 - adapterList.size())// 最大图片选择数量
                            .forResult(new OnResultCallbackListener<LocalMedia>() {
                                @Override
                                public void onResult(List<LocalMedia> result) {
                                    MLog.e("onResult: " + result.toString());
                                    for (LocalMedia media : result) {
                                        // Compressed local paths are appended; they do not start
                                        // with "http", so updateFile uploads them on save.
                                        adapterList.add(media.getCompressPath());
                                    }
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // Other tiles open the viewer with every real image, starting at position - 1
                    // because the placeholder is excluded from that list.
                    List<String> imgs = adapterList.stream().filter(new Predicate<String>() {
                        @Override
                        public boolean test(String s) {
                            return !s.equals("add");
                        }
                    }).collect(Collectors.toList());
                    PhotoLookActivity.startPhotoLookActivity(mActivity, 1, imgs, position - 1);
                }
            });
            return convertView;
        }

        /**
         * Caches the image view and remove button of a recycled grid cell.
         */
        private class Holder {
            ImageView iv;
            View ivChacha;

            public Holder(View v) {
                iv = v.findViewById(R.id.iv);
                ivChacha = v.findViewById(R.id.ivChacha);
            }
        }
    }
}
