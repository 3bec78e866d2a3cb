/*
 * Loads an existing product by its code and collects edits to its gallery images, category,
 * description and per-specification price, shelf state and picture, then uploads new images and
 * sends the product back with a PUT request. addListener starts getDetails, which fills the form,
 * the image grid and mProductDetailsList, and initSpecification turns that list into one row per
 * specification. Saving runs as a strict chain of callbacks: checkDataToSave validates, updateFile
 * uploads gallery images one by one, updatePropertFile and updateFilePropert upload specification
 * pictures one by one, and saveData builds and sends the request.
 */
package com.galritra.ymt.ui.yundian.commodity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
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
import com.galritra.ymt.databinding.ActivityMyCommodityEditBinding;
import com.galritra.ymt.ui.PhotoLookActivity;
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
import org.xutils.http.HttpMethod;
import org.xutils.view.annotation.Event;

public class YdCommodityEditActivity extends BaseActivity<ActivityMyCommodityEditBinding> {

    /**
     * Product code read from the launching intent; it is both the lookup key in getDetails and the
     * code sent back in saveData.
     */
    String code;
    /**
     * Product as loaded from the server; saveData reads its original details, assist measures and
     * Description2 from here, so it must be set before saving.
     */
    CommodityAddBean response;
    List<List<PropertyManageBean>> resultList;
    /**
     * Current specification rows shared by the row views, the bulk price popup, the picture
     * uploads and saveData; rows are edited in place through their index.
     */
    List<CommodityAddBean> mProductDetailsList;
    String SpecificationObject;//传入规格属性对象Json
    /**
     * Stays null until the details load or a category is picked; saveData only sets it on the
     * request when non-null.
     */
    Integer categoryId;
    ImageAdapter imageAdapter;

    /**
     * Index 0 always holds the sentinel "add", followed by image URLs or local paths; the adapter
     * receives this same list, so removals in the grid change it directly.
     */
    List<String> mLocationList = new ArrayList<>();
    boolean isEdit;//是否编辑

    @Override
    protected void addListener() {
        // Fields that come from the loaded product are made read-only, and the category arrow
        // drawable is removed.
        mBind.head.setBack(1, "编辑商品", v -> finish());
        addRadTitle(mBind.tvNameMsg, mBind.tvMeasureNameMsg, mBind.tvAddSpecificationMsg);
        ViewUtils.NoEdit(mBind.etName, mBind.etBrandName, mBind.etMeasureName);
        mBind.tvCategory.setCompoundDrawables(null, null, null, null);

        //图片上传
        mLocationList.add("add");
        imageAdapter = new ImageAdapter(mActivity, mLocationList);

        mBind.nlgv.setAdapter(imageAdapter);

        code = getIntent().getStringExtra("code");
        getDetails();
    }

    /**
     * 获取详情信息
     */
    private void getDetails() {
        // GET request keyed by the product code; everything on screen is filled from its response.
        Map map = createMap();
        map.put("code", code);
        getNetDataGet("api/Product/QueryByCode", map, new MyRequestCallBack() {
            @Override
            public void succeed(String info) {
                response = JsonUtils.parseJson(info, CommodityAddBean.class).getResponse();
                mBind.etName.setText(response.getName());
                mBind.etBrandName.setText(response.getBrandName());
                mBind.tvCategory.setText(response.getCategoryName());
                mBind.etMeasureName.setText(response.getMeasureName());
                categoryId = response.getCategoryId();

                mBind.etDescription.setText(response.getDescription());

                // Loaded image URLs are appended after the sentinel, so the grid shows them
                // starting at position 1.
                List<String> collect = response.getProductImages().stream().map(bean -> bean.getUrl()).collect(Collectors.toList());
                mLocationList.addAll(collect);
                imageAdapter.notifyDataSetChanged();

                mProductDetailsList = response.getProductDetails();
                SpecificationObject = response.getSpecificationObject();
                // Rows are rebuilt only once mProductDetailsList and SpecificationObject are both
                // set from the response.
                initSpecification();
            }
        });
    }

    /**
     * rlCategory and etMeasureName are bound here but match neither branch, so clicks on them do
     * nothing in this method.
     */
    @Event({R.id.tvNext, R.id.rlCategory, R.id.etMeasureName, R.id.tvAllPrice})
    private void onClick(View v) {
        if (v.getId() == R.id.tvNext) {
            checkDataToSave();
        } else if (v.getId() == R.id.tvAllPrice) {
            // The bulk price needs at least one specification row to apply to.
            if (mProductDetailsList == null || mProductDetailsList.size() == 0) {
                toast("请先选择规格属性");
                return;
            }
            ViewUtils.showPpp(mActivity, mBind.tvAllPrice, false, true, new ViewUtils.ClickNumber() {
                @Override
                public void clickNumber(String number) {
                    // The entered number overwrites the shop price of every row, including rows
                    // marked deleted and hidden from the list, and then all rows are redrawn.
                    int size = mProductDetailsList.size();
                    for (int i = 0; i < size; i++) {
                        mProductDetailsList.get(i).setShopPrice(Double.parseDouble(number));
                    }
                    initSpecification();
                }
            });
        }
    }

    /**
     * Reused by both upload phases; each phase replaces it with a new dialog.
     */
    ProgressDialog progressDialog;


    private void checkDataToSave() {
        // Empty fields are reported using their own hint text as the message.
        if (TextUtils.isEmpty(mBind.etName.getText().toString().trim())) {
            toast(mBind.etName.getHint().toString().trim());
            return;
        }
        if (TextUtils.isEmpty(mBind.etMeasureName.getText().toString().trim())) {
            toast(mBind.etMeasureName.getHint().toString().trim());
            return;
        }
        if (mProductDetailsList.size() == 0) {
            toast("请添加规格属性");
            return;
        }
        // A size of 1 means only the "add" sentinel is present, so the gallery upload is skipped.
        if (mLocationList.size() == 1) {//没有添加图片
            updatePropertFile();
        } else {
            // The sentinel is filtered out so only real images are counted and uploaded; the
            // dialog maximum equals that count, matching the one step per image that updateFile
            // reports.
            List<String> collect = mLocationList.stream().filter(s -> !s.equals("add")).collect(Collectors.toList());
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setTitle("资源处理中,请尽量保持应用前台运行");
            progressDialog.setCancelable(false);
            progressDialog.setMax(collect.size());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();
            // Cleared so a repeated save does not send URLs collected by an earlier attempt.
            mUpdateList.clear();
            updateFile(collect, 0);
        }
    }

    //图片上传
    List<String> mUpdateList = new ArrayList<>();

    /**
     * 上传图片文件，http开头的网络图片不用上传
     */
    private void updateFile(List<String> collect, int i) {
        // Recursive and sequential: each step only advances from its own success callback, so
        // mUpdateList keeps the grid order. For example, with a path starting with http followed
        // by a local file, the first is copied as-is with progress 1, the second is uploaded with
        // progress 2, and then specification pictures start.
        if (i < collect.size()) {
            if (collect.get(i).startsWith("http")) {
                mUpdateList.add(collect.get(i));
                int finalI = i+1;
                progressDialog.setProgress(finalI);
                updateFile(collect, finalI);
                return;
            }
            // Local images are compressed to a file first, and that file is what gets posted.
            File file = BitmapUtilsMs.qualityBigmap2File(mActivity, collect.get(i));
            MLog.e("压缩图片的地址:" + file.getAbsolutePath());
            getNetDataPostFile("api/Product/Upload", createMap(), file.getAbsolutePath(), new MyRequestCallBack() {
                @Override
                public void succeed(String info) {
                    int finalI = i+1;
                    try {
                        JSONObject JO = new JSONObject(info);
                        // The upload reply's "response" field is taken as the stored URL of the
                        // image.
                        String response = JO.optString("response");
                        mUpdateList.add(response);
                        progressDialog.setProgress(finalI);
                        updateFile(collect, finalI);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // On a malformed reply the chain stops here, so neither the remaining
                        // uploads nor the save run.
                        toast("上传失败，请等会儿重试");
                    }
                }
            }, false);
        } else {
            updatePropertFile();
        }
    }


    /**
     * 上传规格图片
     */
    private void updatePropertFile() {
        // One entry per row, including empty ones, so the size is zero only when there are no rows
        // at all; in that case the save runs directly.
        List<String> collect = mProductDetailsList.stream().map(bean -> bean.getUpdateFile()).collect(Collectors.toList());
        if (collect.size() == 0) {
            saveData();
        } else {
            progressDialog = new ProgressDialog(mActivity);
            progressDialog.setTitle("正在上传规格图,请尽量保持应用前台运行");
            progressDialog.setCancelable(false);
            // The maximum is the row count because updateFilePropert advances the progress once
            // per row, whether or not the row has a picture.
            progressDialog.setMax(mProductDetailsList.size());
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.show();
            updateFilePropert(mProductDetailsList, 0);
        }

    }

    /**
     * 上传规格属性
     */
    private void updateFilePropert(List<CommodityAddBean> collect, int i) {
        // Same sequential recursion as updateFile, with one step per specification row.
        if (i < collect.size()) {
            // Rows without a newly picked picture keep their existing ImageUrl and are only
            // counted.
            if (TextUtils.isEmpty(collect.get(i).getUpdateFile())) {//没有图片 直接跳过上传
                int finalI = i+1;
                progressDialog.setProgress(finalI);
                updateFilePropert(collect, finalI);
                return;
            }
            File file = BitmapUtilsMs.qualityBigmap2File(mActivity, collect.get(i).getUpdateFile());
            MLog.e("压缩图片的地址:" + file.getAbsolutePath());
            getNetDataPostFile("api/Product/Upload", createMap(), file.getAbsolutePath(), new MyRequestCallBack() {
                @Override
                public void succeed(String info) {
                    int finalI = i+1;
                    try {
                        JSONObject JO = new JSONObject(info);
                        String response = JO.optString("response");
                        // The uploaded URL replaces the row's ImageUrl; the index is taken from
                        // mProductDetailsList, which is the list passed in by updatePropertFile.
                        mProductDetailsList.get(i).ImageUrl = response;
                        progressDialog.setProgress(finalI);
                        updateFilePropert(collect, finalI);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        toast("上传失败，请等会儿重试");
                    }
                }
            }, false);
        } else {
            saveData();
        }
    }

    //提交编辑的商品
    private void saveData() {
        // The dialog from whichever upload phase ran last is closed before the request is sent.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        //把每一个需要的值存储到这个类里面
        CommodityAddBean bean = new CommodityAddBean();
        bean.setCode(code);
        bean.setName(mBind.etName.getText().toString().trim());
        bean.setBrandName(mBind.etBrandName.getText().toString().trim());
        if (categoryId != null) {
            bean.setCategoryId(categoryId);
        }
        bean.setMeasureName(mBind.etMeasureName.getText().toString().trim());
        bean.setDescription(mBind.etDescription.getText().toString().trim());
        // The request holds the same row objects, so the loop below changes the rows kept by the
        // screen as well.
        bean.setProductDetails(mProductDetailsList);
        //插入售价
        int size = bean.getProductDetails().size();
        // Each row takes the shop price and ImageUrl of the first loaded row with the same
        // property name. For example, a row "Red,L" whose loaded counterpart had price 12.5 is
        // sent with 12.5; rows with no loaded counterpart keep their current values.
        for (int i = 0; i < size; i++) {
            int size1 = response.getProductDetails().size();
            for (int j = 0; j < size1; j++) {
                if (response.getProductDetails().get(j).getPropertyName()
                        .equals(bean.getProductDetails().get(i).getPropertyName())) {
                    bean.getProductDetails().get(i).setShopPrice(response.getProductDetails().get(j).getShopPrice());
                    bean.getProductDetails().get(i).ImageUrl = response.getProductDetails().get(j).ImageUrl;
                    break;
                }
            }
        }
        bean.setSpecificationObject(SpecificationObject);
        // Gallery images come only from mUpdateList, in upload order, each wrapped through the
        // one-argument CommodityAddBean constructor.
        bean.setProductImages(new ArrayList<>());
        if (mUpdateList.size() > 0) {
            for (String url : mUpdateList) {
                bean.getProductImages().add(new CommodityAddBean(url));
            }
        }
        // When isEdit is true an empty assist-measure list is sent; otherwise the loaded assist
        // measures are passed through unchanged.
        if (isEdit) {
            bean.setProductAssistMeasures(new ArrayList<>());
        } else {
            bean.setProductAssistMeasures(response.getProductAssistMeasures());
        }
        bean.setDescription2(response.getDescription2());

        getNetData(HttpMethod.PUT, "api/Product/Put", new MyRequestCallBack() {
            @Override
            public void succeed(String info) {
                // The result is reported and the screen closed only when the success dialog is
                // dismissed.
                DialogUtils.singleDialog(mActivity, "系统提示", "编辑商品成功", "关闭", null).setOnDismissListener(new DialogInterface.OnDismissListener() {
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
        // Category pick: the name is shown and the Id stored, with 0 used when the extra is
        // missing.
        if (requestCode == 1111 && resultCode == RESULT_OK) {//选择分类
            String Name = data.getStringExtra("Name");
            categoryId = data.getIntExtra("Id", 0);
            mBind.tvCategory.setText(Name);

        } else if (requestCode == 2222 && resultCode == RESULT_OK) {//选择规格
            // Each inner list is one combination of chosen property values, and each combination
            // becomes one new row.
            resultList = (List<List<PropertyManageBean>>) data.getSerializableExtra("resultList");
            SpecificationObject = data.getStringExtra("SpecificationObject");
            List<CommodityAddBean> list = new ArrayList<>();
            int size2 = resultList.size();
            for (int i = 0; i < size2; i++) {
                List<PropertyManageBean> propertyManageBeans = resultList.get(i);
                //规格属性名称
                String propertyName = propertyManageBeans.stream().map(bean -> bean.getName()).collect(Collectors.joining(","));

                CommodityAddBean bean = new CommodityAddBean();
                // New rows default to quantity "1" and sale price 1.0 and are sorted by their
                // position in resultList.
                bean.setQuantityNumber("1");
                bean.setSalePrice(1d);
                bean.setSort(i);
                bean.setProductSpecificationProperties(new ArrayList<>(propertyManageBeans));
                bean.setMeasureName(mBind.etMeasureName.getText().toString().trim());
                list.add(bean);
                bean.setPropertyName(propertyName);

                // If an old row has the same joined name, its product code, id, sale price and
                // quantity are copied so the existing item keeps its identity; shop price, shelf
                // state and picture are not copied.
                int length = mProductDetailsList.size();
                for (int j = 0; j < length; j++) {
                    if (mProductDetailsList.get(j).getPropertyName().equals(propertyName)) {
                        bean.setProductCode(mProductDetailsList.get(j).getProductCode());
                        bean.setProductId(mProductDetailsList.get(j).getProductId());
                        bean.setSalePrice(mProductDetailsList.get(j).getSalePrice());
                        bean.setQuantityNumber(mProductDetailsList.get(j).getQuantityNumber());
                        break;
                    }
                }
            }
            // The whole row list is replaced, so old rows with no match in the new combinations
            // are dropped.
            mProductDetailsList = list;
            initSpecification();
        }
    }


    /**
     * 初始化规格
     */
    private void initSpecification() {
        // All row views are rebuilt from scratch on every call, discarding any unsaved row view
        // state.
        mBind.llProperty.removeAllViews();
        int size1 = mProductDetailsList.size();
        for (int i = 0; i < size1; i++) {
            View view1 = View.inflate(mActivity, R.layout.item_yd_commodity_property_child, null);
            ImageView ivImage = view1.findViewById(R.id.ivImage);
            TextView tvName = view1.findViewById(R.id.tvName);
            TextView etUnitPrice = view1.findViewById(R.id.etUnitPrice);
            Switch sw = view1.findViewById(R.id.sw);
            // Shows the double as text, so a price of 12 appears as "12.0".
            etUnitPrice.setText("" + mProductDetailsList.get(i).getShopPrice());
            // Captures the row index; it equals the list index because rows are built before
            // deleted ones are filtered from display.
            int finalI = i;
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ViewUtils.showPpp(mActivity, etUnitPrice, true, true, 99999999, new ViewUtils.ClickNumber() {
                        @Override
                        public void clickNumber(String number) {
                            // Only this row's price and text are updated; nothing is rebuilt.
                            mProductDetailsList.get(finalI).setShopPrice(Double.parseDouble(number));
                            etUnitPrice.setText(number);
                        }
                    });
                }
            });
            sw.setChecked(mProductDetailsList.get(i).isIsShelf());
            if (mProductDetailsList.get(i).isIsShelf()) {
                sw.setText("上架 ");
            } else {
                sw.setText("下架 ");
            }

            // The switch writes the shelf state straight back to the row, and saveData sends it
            // unchanged.
            sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    mProductDetailsList.get(finalI).setIsShelf(isChecked);
                    if (isChecked) {
                        sw.setText("上架 ");
                    } else {
                        sw.setText("下架 ");
                    }

                }
            });

            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(),
                            new RoundedCorners(DensityUtil.dip2px(4)));
            // A null or failing ImageUrl ends on the add icon through the error drawable.
            Glide.with(mActivity)
                    .asBitmap()
                    .load(mProductDetailsList.get(i).ImageUrl)
                    .apply(options)
                    .error(R.mipmap.icon_commodity_add)
                    .into(ivImage);

            ivImage.setOnClickListener(v -> {
                // Picks a single image, previews its compressed path and records it as the row's
                // pending upload, which updateFilePropert sends at save time.
                PictureSelector.create(mActivity)
                        .openGallery(PictureMimeType.ofImage())
                        .imageEngine(GlideEngine.createGlideEngine())
                        .isCompress(true)
                        .maxSelectNum(1)
                        .forResult(new OnResultCallbackListener<LocalMedia>() {
                            @Override
                            public void onResult(List<LocalMedia> result) {
                                MLog.e("onResult: " + result.toString());
                                RequestOptions options = new RequestOptions()
                                        .transform(new CenterCrop(),
                                                new RoundedCorners(DensityUtil.dip2px(4)));
                                Glide.with(mActivity)
                                        .asBitmap()
                                        .load(result.get(0).getCompressPath())
                                        .apply(options)
                                        .error(R.mipmap.icon_commodity_add)
                                        .into(ivImage);
                                mProductDetailsList.get(finalI).setUpdateFile(result.get(0).getCompressPath());
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            });
            // Each property uses its property name, or its plain name when that is empty; the
            // parts are joined by commas and the measure name is added, giving for example
            // "Red,L(box)".
            String Name = mProductDetailsList.get(i).getProductSpecificationProperties().stream().map(bean -> {
                if (TextUtils.isEmpty(bean.getPropertyName())) {
                    return bean.getName();
                } else {
                    return bean.getPropertyName();
                }
            }).collect(Collectors.joining(","))
                    + "(" + mProductDetailsList.get(i).getMeasureName() + ")";
            tvName.setText(Name);
            // Deleted rows are built but not shown; they remain in mProductDetailsList and are
            // still sent on save.
            if (!mProductDetailsList.get(i).isIsDeleted()) {
                mBind.llProperty.addView(view1);
            }
        }
    }


    /**
     * Grid adapter over mLocationList: position 0 is the sentinel add button and every later
     * position is a removable image.
     */
    public class ImageAdapter extends LVBaseAdapter<String> {

        public ImageAdapter(Context context, List<String> adapterList) {
            super(context, adapterList);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_grid_image, null);
                holder = new Holder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }
            RequestOptions options = new RequestOptions()
                    .transform(new CenterCrop(),
                            new RoundedCorners(DensityUtil.dip2px(4)));
            // Position 0 always shows the add icon and hides the delete button, which depends on
            // the sentinel staying first.
            if (position == 0) {
                Glide.with(mActivity)
                        .load(R.mipmap.icon_commodity_add)
                        .apply(options)
                        .into(holder.iv);
                holder.ivChacha.setVisibility(View.GONE);
            } else {
                holder.ivChacha.setVisibility(View.VISIBLE);
                Glide.with(mActivity)
                        .asBitmap()
                        .load(adapterList.get(position))
                        .apply(options)
                        .into(holder.iv);
                holder.ivChacha.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing by position edits mLocationList itself, so the deleted image is
                        // left out of the next save.
                        adapterList.remove(position);
                        notifyDataSetChanged();
                    }
                });
            }
            holder.iv.setOnClickListener(v -> {
                // The sentinel is recognized by its value "add", not by its position.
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
                                    for (LocalMedia localMedia : result) {
                                        adapterList.add(localMedia.getCompressPath());
                                    }
                                    notifyDataSetChanged();
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                } else {
                    // The preview list leaves out the sentinel, so the index is shifted down by
                    // one; tapping position 2 opens the viewer at index 1.
                    List<String> collect = adapterList.stream().filter(new Predicate<String>() {
                        @Override
                        public boolean test(String s) {
                            return !s.equals("add");
                        }
                    }).collect(Collectors.toList());
                    PhotoLookActivity.startPhotoLookActivity(mActivity, 1, collect, position - 1);
                }
            });
            return convertView;
        }

        /**
         * Caches the image and delete views on the recycled item view so they are looked up only
         * once.
         */
        private class Holder {
            ImageView iv;
            View ivChacha;

            public Holder(View view) {
                iv = (ImageView) view.findViewById(R.id.iv);
                ivChacha = view.findViewById(R.id.ivChacha);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes every file ending in .jpeg at the top level of the app's files directory when
        // the screen closes.
        File[] files = getFilesDir().listFiles();
        for (File file : files) {
            String absolutePath = file.getAbsolutePath();
            if (absolutePath.endsWith(".jpeg")) {
                boolean delete = file.delete();
                MLog.e("清理缓存图片成功:" + delete);
            }
        }
    }
}
