/*
 * Contract for loading and saving company info, uploading its images, and loading location choices
 * for a given input field.
 */
package com.brivomex.imaster.exhibit.presenter.companyinfo;

import com.brivomex.imaster.exhibit.widget.EFPublicEditText;

import java.io.File;

public interface CompanyInfoPresenter {
    void loadCompanyInfo();

    void saveCompanyInfo(String json);

    void uploadImage(File file, int requestCode);

    void uploadCardImage(File file);

    void loadLocations(EFPublicEditText editText, String type, String parentId);
}
