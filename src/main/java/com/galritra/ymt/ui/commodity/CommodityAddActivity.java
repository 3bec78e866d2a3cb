/*
 * Collects a new product's name, unit, brand, description, category, specification rows and
 * photos, then uploads the photos one at a time and posts the whole product. Category and
 * specification choices come back from two picker screens through onActivityResult, under request
 * codes 1111 and 2222. The specification result becomes mProductDetailsList, which
 * initSpecification draws as editable rows. Photos live in mLocationList behind a leading "add"
 * placeholder that the grid adapter draws as the picker tile. On save, checkDataToSave validates
 * the input, updateFile compresses and uploads each photo in order, and saveData posts a
 * CommodityAddBean, finishing with RESULT_OK once the success dialog is dismissed.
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
import com.galritra.ymt.utils.MLog;
import com.galritra.ymt.utils.MyRequestCallBack;
import com.galritra.ymt.utils.photo.GlideEngine;
import com.galritra.ymt.view.ViewUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.DensityUtil;
import org.xutils.view.annotation.Event;

/**
 * @描述 新增 商品
 */
public class CommodityAddActivity extends BaseActivity<ActivityCommodityAddBinding> {

    /**
     * Stays null until a category is picked; saveData only sets it on the bean when it is
     * non-null.
     */
    Integer categoryId;
    /**
     * Null until the property screen returns; each entry is one specification combination with its
     * own price and quantity, and both save and bulk price change refuse to run while it is null
     * or empty.
     */
    List<CommodityAddBean> mProductDetailsList;//商品
    /**
     * Local image paths for the grid; index 0 always holds the "add" placeholder, so a size of 1
     * means no photos were chosen.
     */
    List<String> mLocationList = new ArrayList<>();
    /**
     * Server responses from the image uploads, in the same order as the photos; cleared before
     * every save attempt so a retry does not send duplicates.
     */
    List<String> mUpdateList = new ArrayList<>();
    /**
     * Sent as-is on the bean; replaced by the string the property screen returns alongside its
     * result list.
     */
    String SpecificationObject = "[]";
    ProgressDialog progressDialog;


    /**
     * Sets up the header, marks the three required fields, seeds the photo list with its
     * placeholder and attaches the image grid adapter.
     */
    @Override
    protected void addListener() {
        ((ActivityCommodityAddBinding) mBind).head.setBack(1, "新增商品", v -> finish());
        addRadTitle(((ActivityCommodityAddBinding) mBind).tvNameMsg
                , ((ActivityCommodityAddBinding) mBind).tvMeasureNameMsg
                , ((ActivityCommodityAddBinding) mBind).tvAddSpecificationMsg
        );
        // The placeholder must go in before the adapter is created, because the adapter treats
        // position 0 as the add tile.
        mLocationList.add("add");
        ((ActivityCommodityAddBinding) mBind).nlgv.setAdapter(new ImageAdapter(mActivity, mLocationList));
    }

    @Event({R.id.tvCategory, R.id.tvAddSpecification, R.id.tvNext, R.id.tvAllPrice})
    private void onClick(View view) {
        if (view.getId() == R.id.tvCategory) {//选择商品分类
            startActivityForResult(new Intent(mActivity, CategoryManageActivity.class).putExtra("isResult", true), 1111);

        } else if (view.getId() == R.id.tvAddSpecification) {//添加商品规格属性
            startActivityForResult(new Intent(mActivity, PropertyManageActivity.class).putExtra("isResult", true), 2222);

        } else if (view.getId() == R.id.tvNext) {//新增商品
            checkDataToSave();
        } else if (view.getId() == R.id.tvAllPrice) {//统一改价
            // Bulk pricing needs rows to apply to, so it stops here until specifications have been
            // chosen.
            if (mProductDetailsList == null || mProductDetailsList.size() == 0) {
                toast("请先选择规格属性");
                return;
            }
            ViewUtils.showPpp(mActivity, ((ActivityCommodityAddBinding) mBind).tvAllPrice, false, true, new ViewUtils.ClickNumber() {
                @Override
                public void clickNumber(String number) {
                    // Applies one parsed price to every row, then redraws all rows so the labels
                    // show the new value.
                    int size = mProductDetailsList.size();
                    for (int i = 0; i < size; i++) {
                        mProductDetailsList.get(i).setSalePrice(Double.parseDouble(number));
                    }
                    initSpecification();
                }
            });
        }
    }

    /**
     * 保存前验证数据
     */
    private void checkDataToSave() {

        // Each empty required field shows its own hint text as the message, and returns at the
        // first failure so only one message appears.
        if (TextUtils.isEmpty(((ActivityCommodityAddBinding) mBind).etName.getText().toString().trim())) {
            toast(((ActivityCommodityAddBinding) mBind).etName.getHint().toString().trim());
            return;
        }
        if (TextUtils.isEmpty(((ActivityCommodityAddBinding) mBind).etMeasureName.getText().toString().trim())) {
            toast(((ActivityCommodityAddBinding) mBind).etMeasureName.getHint().toString().trim());
            return;
        }
        if (mProductDetailsList == null || mProductDetailsList.size() == 0) {
            toast("请添加规格属性");
            return;
        }

        //上传商品图片
        if (mLocationList.size() == 1) {
            mUpdateList.clear();
            saveData();
        } else {
            //处理添加的图片、压缩、并上传
            List<String> mLocationListNoAdd = mLocationList.stream()
                    .filter(item -> !item.equals("add"))
                    .collect(Collectors.toList());


            // Non-cancelable horizontal dialog whose progress updateFile advances by one after
            // each finished upload.
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setTitle("资源处理中,请尽量保持应用前台运行");
            progressDialog.setCancelable(false);
            progressDialog.setMax(mLocationListNoAdd.size());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();
            mUpdateList.clear();
            updateFile(mLocationListNoAdd, 0);
        }
    }

    /**
     * 上传图片
     *
     * @param index
     */
    private void updateFile(List<String> mLocationListNoAdd, final int index) {

        // Uploads run one after another: each success callback calls this method again with index
        // + 1, and once the index passes the last photo, saveData is called. With two photos the
        // calls are 0, 1 and then 2, which saves.
        if (index < mLocationListNoAdd.size()) {
            // Each photo is compressed to a file first, and that file's path is what gets
            // uploaded.
            File compressFile = BitmapUtilsMs.qualityBigmap2File(mActivity, mLocationListNoAdd.get(index));
            MLog.e("压缩图片的地址" + ":" + compressFile.getAbsolutePath());
            getNetDataPostFile("api/Product/Upload", createMap(), compressFile.getAbsolutePath(), new MyRequestCallBack() {
                @Override
                public void succeed(String data) {
                    final int newIndex = index + 1;
                    try {
                        JSONObject jsonObject = new JSONObject(data);

                        // The "response" field is kept as the image reference; optString yields an
                        // empty string when the field is absent rather than failing.
                        String response = jsonObject.optString("response");
                        mUpdateList.add(response);
                        progressDialog.setProgress(newIndex);
                        updateFile(mLocationListNoAdd, newIndex);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        progressDialog.dismiss();
                        toast("上传失败，请等会儿重试");
                    }

                }
            }, false);
        } else {
            saveData();
        }
    }

    /**
     * Reached either directly when there are no photos or at the end of the upload chain, so it
     * closes any progress dialog first.
     */
    private void saveData() {

        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }


        CommodityAddBean commodityAddBean = new CommodityAddBean();
        commodityAddBean.setName(((ActivityCommodityAddBinding) mBind).etName.getText().toString().trim());

        if (!TextUtils.isEmpty(((ActivityCommodityAddBinding) mBind).etBrandName.getText().toString().trim())) {
            commodityAddBean.setBrandName(((ActivityCommodityAddBinding) mBind).etBrandName.getText().toString().trim());
        } else {
            ((ActivityCommodityAddBinding) mBind).tvCategory.setText("默认分类");
        }

        if (categoryId != null) {
            commodityAddBean.setCategoryId(categoryId);
        }

        commodityAddBean.setMeasureName(((ActivityCommodityAddBinding) mBind).etMeasureName.getText().toString().trim());
        commodityAddBean.setDescription(((ActivityCommodityAddBinding) mBind).etDescription.getText().toString().trim());
        commodityAddBean.setProductDetails(mProductDetailsList);

        // Carries the raw specification string from the property screen next to the per-row
        // details.
        commodityAddBean.setSpecificationObject(SpecificationObject);

        // A fresh list is always set, so the bean carries an empty image list rather than none
        // when no photos were uploaded.
        commodityAddBean.setProductImages(new ArrayList<>());
        if (mUpdateList.size() > 0) {
            for (String item : mUpdateList) {
                commodityAddBean.getProductImages().add(new CommodityAddBean(item));
            }
        }

        // Only success is handled here; the screen returns RESULT_OK and finishes once the user
        // dismisses the confirmation dialog.
        getNetDataPost("api/Product/Post", new MyRequestCallBack() {
            @Override
            public void succeed(String data) {
                DialogUtils.singleDialog(mActivity, "系统提示", "新增商品成功", "关闭", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        setResult(RESULT_OK);
                        finish();
                    }
                });
            }
        }, commodityAddBean);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Category result: the name is shown on the label and the id kept for saving, with
        // getIntExtra falling back to 0 when no id is present.
        if (requestCode == 1111 && resultCode == RESULT_OK) {
            String categoryName = data.getStringExtra("Name");
            categoryId = data.getIntExtra("Id", 0);
            ((ActivityCommodityAddBinding) mBind).tvCategory.setText(categoryName);
        } else if (requestCode == 2222 && resultCode == RESULT_OK) {
            // Each inner list is one combination of property values, so N combinations become N
            // detail rows.
            List<ArrayList<PropertyManageBean>> resultList = (List<ArrayList<PropertyManageBean>>) data.getSerializableExtra("resultList");

            SpecificationObject = data.getStringExtra("SpecificationObject");

            // Building a new list throws away any prices or quantities edited for an earlier
            // selection.
            mProductDetailsList = new ArrayList<>();
            int size = resultList.size();
            for (int i = 0; i < size; i++) {
                CommodityAddBean item = new CommodityAddBean();
                // Every new row starts with quantity "1", price 1.0 and a sort value equal to its
                // position, e.g. the third combination gets sort 2.
                item.setQuantityNumber("1");
                item.setSalePrice(1.0);
                item.setSort(i);
                item.setProductSpecificationProperties(new ArrayList<PropertyManageBean>(resultList.get(i)));
                mProductDetailsList.add(item);
            }
            initSpecification();
        }
    }

    /**
     * Rebuilds every row view from mProductDetailsList. A full rebuild is needed after a delete
     * because each row's listeners capture its index, and those indices would point at the wrong
     * rows once an entry is removed.
     */
    private void initSpecification() {
        ((ActivityCommodityAddBinding) mBind).llProperty.removeAllViews();
        int size = mProductDetailsList.size();
        for (int i = 0; i < size; i++) {
            View itemView = View.inflate(mActivity, R.layout.item_commodity_property_child, null);

            TextView tvName = (TextView) itemView.findViewById(R.id.tvName);
            TextView etUnitPrice = (TextView) itemView.findViewById(R.id.etUnitPrice);
            TextView etNumber = (TextView) itemView.findViewById(R.id.etNumber);
            View ivDelete = itemView.findViewById(R.id.ivDelete);

            etUnitPrice.setText(mProductDetailsList.get(i).getSalePrice() + "");
            etNumber.setText(mProductDetailsList.get(i).getQuantityNumber());


            // The row title joins the property names with commas, e.g. names "Red" and "XL" give
            // "Red,XL".
            tvName.setText(mProductDetailsList.get(i).getProductSpecificationProperties()
                    .stream()
                    .map(item -> item.getName())
                    .collect(Collectors.joining(",")));


            TextView finalTvName = tvName;
            TextView finalEtUnitPrice = etUnitPrice;
            TextView finalEtNumber = etNumber;
            int finalI = i;
            // The callback value is split on "!@#", with the price at index 0 and the quantity at
            // index 1; both are written into the model and onto the row labels without rebuilding.
            itemView.setOnClickListener(v -> ViewUtils.showPppMoneyAndNumber(mActivity, finalTvName.getText().toString(), finalEtUnitPrice, finalEtNumber, 9999, new ViewUtils.ClickNumber() {
                @Override
                public void clickNumber(String number) {
                    String[] split = number.split("!@#");
                    mProductDetailsList.get(finalI).setSalePrice(Double.parseDouble(split[0]));
                    mProductDetailsList.get(finalI).setQuantityNumber(split[1]);
                    finalEtUnitPrice.setText(split[0]);
                    finalEtNumber.setText(split[1]);
                }
            }, true));

            // Same edit flow as tapping the row; passes true as the last argument, like the row
            // click.
            etUnitPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.showPppMoneyAndNumber(mActivity, finalTvName.getText().toString(), finalEtUnitPrice, finalEtNumber, 9999, new ViewUtils.ClickNumber() {
                        @Override
                        public void clickNumber(String number) {
                            String[] split = number.split("!@#");
                            mProductDetailsList.get(finalI).setSalePrice(Double.parseDouble(split[0]));
                            mProductDetailsList.get(finalI).setQuantityNumber(split[1]);
                            finalEtUnitPrice.setText(split[0]);
                            finalEtNumber.setText(split[1]);
                        }
                    }, true);
                }
            });

            // Same edit flow, but passes false as the last argument, unlike the row and price
            // clicks.
            etNumber.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.showPppMoneyAndNumber(mActivity, finalTvName.getText().toString(), finalEtUnitPrice, finalEtNumber, 9999, new ViewUtils.ClickNumber() {
                        @Override
                        public void clickNumber(String number) {
                            String[] split = number.split("!@#");
                            mProductDetailsList.get(finalI).setSalePrice(Double.parseDouble(split[0]));
                            mProductDetailsList.get(finalI).setQuantityNumber(split[1]);
                            finalEtUnitPrice.setText(split[0]);
                            finalEtNumber.setText(split[1]);
                        }
                    }, false);
                }
            });

            int positon = i;
            // Removes the row this view was built for, then redraws so the remaining rows capture
            // fresh indices.
            ivDelete.setOnClickListener(v -> {
                mProductDetailsList.remove(positon);
                initSpecification();
            });
            ((ActivityCommodityAddBinding) mBind).llProperty.addView(itemView);
        }
    }


    /**
     * Grid adapter over mLocationList; position 0 is drawn as the add tile and every later
     * position as a removable photo.
     */
    public class ImageAdapter extends LVBaseAdapter<String> {

        public ImageAdapter(Context context, List<String> list) {
            super(context, list);
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            Holder h;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_grid_image, null);
                h = new Holder(convertView);
                convertView.setTag(h);
            } else {
                h = (Holder) convertView.getTag();
            }

            // Every tile is center-cropped and given corners of 4 dp, converted to pixels for the
            // device.
            RequestOptions transformations = new RequestOptions().transform(new CenterCrop(), new RoundedCorners(DensityUtil.dip2px(4)));
            // The add tile hides the delete badge, so the placeholder cannot be removed through
            // the grid.
            if (position == 0) {
                Glide.with(mActivity)
                        .load(R.mipmap.icon_commodity_add)
                        .apply(transformations)
                        .into(h.iv);
                h.ivChacha.setVisibility(View.GONE);
            } else {
                h.ivChacha.setVisibility(View.VISIBLE);
                Glide.with(mActivity)
                        .asBitmap()
                        .load(adapterList.get(position))
                        .apply(transformations)
                        .into(h.iv);

                h.ivChacha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removes by the adapter position captured for this view and redraws; the
                        // position refers to the shared list, which also holds the placeholder.
                        adapterList.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }

            h.iv.setOnClickListener(v -> {
                // Tapping the placeholder opens the gallery, and tapping any other tile opens the
                // preview.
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
                                    for (LocalMedia item : result) {
                                        // The compressed path is stored rather than the original,
                                        // so this path is the one later recompressed and uploaded.
                                        adapterList.add(item.getCompressPath());
                                    }
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {
                                }
                            });
                } else {
                    //点击了图片区域,此时预览的时候要过滤掉add
                    List<String> collect = adapterList.stream()
                            .filter(new Predicate<String>() {
                                @Override
                                public boolean test(String item) {
                                    return !item.equals("add");
                                }
                            })
                            .collect(Collectors.toList());
                    // The preview list has no placeholder, so the adapter position is shifted down
                    // by one, e.g. tapping position 2 opens the preview at index 1.
                    PhotoLookActivity.startPhotoLookActivity(mActivity, 1, collect, position-1);
                }
            });

            return convertView;
        }

        /**
         * Caches the image view and its delete badge on the recycled cell, so reused cells skip
         * findViewById.
         */
        private class Holder {
            ImageView iv;
            View ivChacha;

            public Holder(View view) {
                iv = view.findViewById(R.id.iv);
                ivChacha = view.findViewById(R.id.ivChacha);
            }
        }
    }

    /**
     * On leaving the screen, deletes every file directly under the app's internal files directory
     * whose path ends in ".jpeg", logging whether each delete succeeded.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //清理压缩的图片缓存
        File[] files = getFilesDir().listFiles();
        for (File item : files) {
            if (item.getAbsolutePath().endsWith(".jpeg")) {//清理图片
                MLog.e("清理缓存图片成功:" + item.delete());
            }
        }
    }
}
