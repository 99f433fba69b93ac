package core.app.movie.view;

import all.um.movie.bean.AnchorDetails;
import all.um.movie.bean.Deblocking;
import all.um.movie.bean.Movie;

import java.util.List;

/**
 * What MoviePresenter hands its results to.
 */
public interface MovieView {

    void showAnchor(AnchorDetails anchorDetails);

    void showDeblocking(Deblocking deblocking);

    void showLoading(String error, String code);

    /**
     * movieList is null after a failed load.
     */
    void showMovieList(List<Movie> movieList);
}
