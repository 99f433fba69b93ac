package app.main.photo.contract;

import all.um.photo.bean.Photo;
import all.um.photo.bean.PhotoPan;

import java.util.List;

/**
 * What PhotoPresenter hands its results to.
 */
public interface PhotoView {

    void showLoading(String message, String tips);

    /**
     * list is null after a failed load.
     */
    void showPhotoList(List<Photo> list);

    /**
     * pan is null for a photo that has none.
     */
    void showPhotoPan(PhotoPan pan);

    /**
     * message is the request's error, or null on success.
     */
    default void complete(String message) {
    }

    /**
     * From PhotoPresenter, code is always -1 and detail names the request.
     */
    default void showError(String message, int code, String detail) {
    }
}
