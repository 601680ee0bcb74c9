package unnamed;

final class PagerListenerWrapper extends fb.b {
    void addPageListener(fb.b listener) {
        throw null;
    }

    void removePageListener(fb.b listener) {
        throw null;
    }

    @Override
    public void onPageSelected(int position) {
        throw null;
    }
}
