package unnamed;

public interface RefreshableState {
    boolean isReady();

    void refresh();
}
