/*
 * Each request sets loading, asks the view to show loading, and runs Api.get off the main thread.
 * Its callback runs on the main thread, clears loading and reports to the single attached
 * PhotoView. attachView must come before any request, since view is used without a null check.
 */
package app.main.photo.presenter;

import all.um.photo.bean.Photo;
import all.um.photo.bean.PhotoPan;

import android.net.Uri;

import app.main.photo.contract.PhotoView;
import app.main.util.AppManager;

import com.google.gson.reflect.TypeToken;

import core.app.data.Api;

import java.util.List;

/**
 * Loads the photo list and a photo's pan from the content server.
 */
public class PhotoPresenter {

    public PhotoView view;

    /**
     * True from a request's start until its callback; overlapping requests share this one flag.
     */
    public boolean loading;

    public void attachView(PhotoView view) {
        this.view = view;
    }

    public boolean isLoading() {
        return loading;
    }

    public void load() {
        loading = true;
        view.showLoading(null, null);
        Api.get("photos", new TypeToken<List<Photo>>() {
        }.getType(), new Api.Callback<List<Photo>>() {
            @Override
            public void onResult(List<Photo> data, String error) {
                loading = false;
                if (error != null) {
                    view.showError(error, -1, "photos");
                }
                // Called even after an error, and then with null data.
                view.showPhotoList(data);
            }
        });
    }

    public void requestPhotoPan(String id) {
        loading = true;
        // The pan load passes the config's loading text as its tips.
        view.showLoading(null, AppManager.getInstance().getTextConfig().getMovie_load_ing());
        Api.get("pan?id=" + Uri.encode(id), PhotoPan.class, new Api.Callback<PhotoPan>() {
            @Override
            public void onResult(PhotoPan data, String error) {
                loading = false;
                if (error != null) {
                    view.showError(error, -1, "pan");
                } else {
                    view.showPhotoPan(data);
                }
                // complete receives null on success and the error text on failure.
                view.complete(error);
            }
        });
    }
}
