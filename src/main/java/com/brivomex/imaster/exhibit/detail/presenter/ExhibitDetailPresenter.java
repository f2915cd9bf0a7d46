/*
 * Drives the product detail screen through an ExhibitDetailView. getProductDetail posts a
 * ProductDetailRequest and passes either the response or the failure text to the view. collect
 * posts a ChangeCollectionRequest for a "product" and signals the view on success, or shows the
 * message on failure. The latest call of each kind is kept so that detach can cancel it when the
 * screen goes away.
 */
package com.brivomex.imaster.exhibit.detail.presenter;

import com.brivomex.fashionshow.publicexhibitor.fabric.R;
import com.brivomex.imaster.baselib.utils.ClickUtil;
import com.brivomex.imaster.exhibit.base.App;
import com.brivomex.imaster.exhibit.data.callback.EFDataCallback;
import com.brivomex.imaster.exhibit.detail.ExhibitDetailView;
import com.brivomex.imaster.exhibit.model.request.BaseNewRequest;
import com.brivomex.imaster.exhibit.model.request.ChangeCollectionRequest;
import com.brivomex.imaster.exhibit.model.request.ProductDetailRequest;
import com.brivomex.imaster.exhibit.model.response.ProductDetailResponse;

import okhttp3.ResponseBody;
import retrofit2.Call;

/**
 * Loads a product's detail and collects or uncollects products for the detail screen.
 */
public class ExhibitDetailPresenter {
    private ExhibitDetailView view;
    /**
     * Only the most recent call of each kind is held. Starting a second load replaces the
     * reference, so detach cancels only the newest one.
     */
    private Call<ResponseBody> loadCall;
    private Call<ResponseBody> collectCall;

    public ExhibitDetailPresenter(ExhibitDetailView view) {
        this.view = view;
    }

    public void getProductDetail(String productId) {
        // Checks the network before building the request and shows the no-network string as a load
        // error; collect does no such check.
        if (!ClickUtil.isNetworkAvailable(App.getInstance())) {
            view.showLoadError(App.getInstance().getString(R.string.toast_nouse));
            return;
        }
        loadCall = new BaseNewRequest<>(new ProductDetailRequest(productId)).post(new EFDataCallback<ProductDetailResponse>(ProductDetailResponse.class) {
            @Override
            public void onDataSuccess(ProductDetailResponse data) {
                view.onProductDetailLoaded(data);
            }

            // Both failure callbacks show the same load error, so the view cannot tell them apart.
            @Override
            public void onDevFailed(String message) {
                view.showLoadError(message);
            }

            @Override
            public void onFailed(String msg) {
                view.showLoadError(msg);
            }
        });
    }

    /**
     * Sends the opposite of the current state: a collected product is uncollected.
     */
    public void collect(String collectionId, String id, boolean collected) {
        // For example, collected=false sends true. onCollectResult carries no new state, so the
        // view has to update its own collected flag.
        collectCall = new BaseNewRequest<>(new ChangeCollectionRequest(collectionId, id, "product", !collected)).post(new EFDataCallback<Object>(Object.class) {
            @Override
            public void onDataSuccess(Object data) {
                view.onCollectResult();
            }

            @Override
            public void onDevFailed(String message) {
                view.showMessage(message);
            }

            @Override
            public void onFailed(String msg) {
                view.showMessage(msg);
            }
        });
    }

    /**
     * The null checks cover a presenter whose requests never started.
     */
    public void detach() {
        if (loadCall != null) {
            loadCall.cancel();
        }
        if (collectCall != null) {
            collectCall.cancel();
        }
    }
}
