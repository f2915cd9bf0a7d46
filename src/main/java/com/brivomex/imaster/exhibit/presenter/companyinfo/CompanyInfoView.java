/*
 * Callbacks for loading and saving company info, for image uploads keyed by request code, and for
 * location lists returned together with the field and type that asked for them.
 */
package com.brivomex.imaster.exhibit.presenter.companyinfo;

import com.brivomex.imaster.exhibit.entity.CompanyInfo;
import com.brivomex.imaster.exhibit.model.ImageUploadEntity;
import com.brivomex.imaster.exhibit.model.response.LocationData;
import com.brivomex.imaster.exhibit.widget.EFPublicEditText;

import java.util.List;

public interface CompanyInfoView {
    void showMessage(String message);

    void onSaveSuccess(CompanyInfo info);

    /**
     * In the shown presenter this also reports failed image uploads.
     */
    void onSaveFailed();

    void onImageUploaded(ImageUploadEntity entity, int requestCode);

    void onCompanyInfoLoaded(CompanyInfo info);

    void onLoadFailed(String message);

    void onLocationsLoaded(EFPublicEditText editText, String type, List<LocationData> locations);

    void onLocationsLoadFailed(EFPublicEditText editText, String type);
}
