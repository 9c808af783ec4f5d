package utils;

import java.util.List;

public final class ListUtils {

    private ListUtils() {
    }

    /**
     * Returns the element at the given position, counted from 1, so pick(list, 1) is the first
     * element. The list must hold at least that many elements.
     */
    public static <T> T pick(List<T> list, int position) {
        return list.get(position - 1);
    }
}
