package all.um.movie.bean;

/**
 * An anchor's details; the server sends none yet, so MovieView.showAnchor is never called.
 */
public class AnchorDetails {
}
