/*
 * Each request sets loading, calls showLoading on the attached MovieView, and answers on the main
 * thread through Api.get. attachView must come before any request, since view is used without a
 * null check.
 */
package core.app.movie.presenter;

import all.um.movie.bean.Deblocking;
import all.um.movie.bean.Movie;

import android.net.Uri;

import com.google.gson.reflect.TypeToken;

import core.app.data.Api;
import core.app.movie.view.MovieView;

import java.util.List;

/**
 * Loads the movie list and a movie's unlock state from the content server.
 */
public class MoviePresenter {

    public MovieView view;

    public boolean loading;

    public void attachView(MovieView view) {
        this.view = view;
    }

    public boolean isLoading() {
        return loading;
    }

    public void loadMovieList() {
        loading = true;
        view.showLoading(null, null);
        Api.get("movies", new TypeToken<List<Movie>>() {
        }.getType(), new Api.Callback<List<Movie>>() {
            @Override
            public void onResult(List<Movie> data, String error) {
                loading = false;
                // The error text is not passed on; a failed load hands the view null.
                view.showMovieList(data);
            }
        });
    }

    /**
     * A failed request answers an empty Deblocking.
     */
    public void loadDeblocking(String id) {
        loading = true;
        view.showLoading(null, null);
        // Uri.encode escapes the id so that characters such as & or = stay inside the query value.
        Api.get("deblocking?id=" + Uri.encode(id), Deblocking.class, new Api.Callback<Deblocking>() {
            @Override
            public void onResult(Deblocking data, String error) {
                loading = false;
                // Substituting an empty Deblocking spares showDeblocking a null check; all its
                // fields are then null.
                view.showDeblocking(data == null ? new Deblocking() : data);
            }
        });
    }
}
