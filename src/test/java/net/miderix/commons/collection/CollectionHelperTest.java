/*
 * Checks the collection helpers' null and clearing rules in one pass over shared data. toList and
 * toSet drop the null, and toSet also removes the repeated "a". copy replaces the target's
 * contents, so "old" is gone, and copying an empty list empties the target. The two-argument
 * addAll keeps nulls, while the array form with true skips them. filter removes non-matching
 * elements in place and returns the list it was given.
 */
package net.miderix.commons.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class CollectionHelperTest {

    @Test
    public void helpersFollowTheirNullAndClearingRules() {
        String[] array = { "a", null, "b", "a" };
        assertEquals(Arrays.asList("a", "b", "a"), CollectionHelper.toList(array));
        assertEquals(new HashSet<>(Arrays.asList("a", "b")), CollectionHelper.toSet(Arrays.asList(array)));

        List<String> out = new ArrayList<>(Arrays.asList("old"));
        // The null in the array is not copied either.
        CollectionHelper.copy(array, out, true);
        assertEquals(Arrays.asList("a", "b", "a"), out);
        CollectionHelper.copy(Collections.<String> emptyList(), out);
        assertTrue(out.isEmpty());

        CollectionHelper.addAll(Arrays.asList("x", null), out);
        CollectionHelper.addAll(new String[] { "y", null }, out, true);
        assertEquals(Arrays.asList("x", null, "y"), out);

        List<Integer> lengths = new ArrayList<>();
        CollectionHelper.conversion(Arrays.asList("ab", "c"), lengths, String::length);
        assertEquals(Arrays.asList(2, 1), lengths);
        assertTrue(CollectionHelper.exists(lengths, n -> n == 1));
        assertFalse(CollectionHelper.exists(lengths, n -> n > 2));

        List<Integer> numbers = new ArrayList<>(Arrays.asList(1, 2, 3));
        assertSame(numbers, CollectionHelper.filter(numbers, n -> (n % 2) == 1));
        assertEquals(Arrays.asList(1, 3), numbers);
    }
}
