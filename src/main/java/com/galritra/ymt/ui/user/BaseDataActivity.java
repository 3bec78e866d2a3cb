/*
 * Shows a menu of data-management rows, each opening its own screen when tapped. The customer and
 * supplier rows open the same list screen and tell it which kind to list through a "UserType"
 * extra. Taps reach onClick through the xUtils @Event annotation, which binds the listed row ids.
 */
package com.galritra.ymt.ui.user;

import android.content.Intent;
import android.view.View;

import com.galritra.ymt.R;
import com.galritra.ymt.base.BaseActivity;
import com.galritra.ymt.databinding.ActivityBaseDataBinding;
import com.galritra.ymt.ui.user.commodity.BrandManageActivity;
import com.galritra.ymt.ui.user.commodity.CategoryManageActivity;
import com.galritra.ymt.ui.user.commodity.MeasureManageActivity;
import com.galritra.ymt.ui.user.commodity.PropertyManageActivity;

import org.xutils.view.annotation.Event;

public class BaseDataActivity extends BaseActivity<ActivityBaseDataBinding> {


    @Override
    protected void addListener() {
        // Position is ignored, so any tap on the header's back action closes the screen.
        mBind.head.setBack(1, "资料", position -> finish());
    }

    /**
     * Only ids named in this annotation are routed here, so a new row needs its id both here and
     * in the if-chain below; an id matched by neither does nothing.
     */
    @Event({R.id.rlBrand, R.id.rlProperty, R.id.rlMeasure, R.id.rlSuppler, R.id.rlCustomer,R.id.rlCategory, R.id.rlCostCategory})
    private void onClick(View v) {
        if (v.getId() == R.id.rlCustomer) {
            // "1" makes the list screen show customers and "2" shows suppliers; these values must
            // match what that screen checks.
            startActivity(new Intent(mActivity, CustomerListOrSelectActivity.class)
                    .putExtra("UserType", "1"));
        } else if (v.getId() == R.id.rlSuppler) {
            startActivity(new Intent(mActivity, CustomerListOrSelectActivity.class)
                    .putExtra("UserType", "2"));
        } else if (v.getId() == R.id.rlCategory) {
            startActivity(CategoryManageActivity.class);
        } else if (v.getId() == R.id.rlBrand) {
            startActivity(BrandManageActivity.class);
        } else if (v.getId() == R.id.rlMeasure) {
            startActivity(MeasureManageActivity.class);
        } else if (v.getId() == R.id.rlProperty) {
            startActivity(PropertyManageActivity.class);
        }else if (v.getId() == R.id.rlCostCategory) {
            startActivity(CostCategoryActivity.class);
        }
    }
}
