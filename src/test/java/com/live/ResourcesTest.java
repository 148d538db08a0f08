/*
 * Lists the layout XML files on disk, turns each file name into its R.layout id by reflection, and
 * inflates each one into a throwaway FrameLayout under the app theme. A layout without data
 * binding only has to inflate to a view. For a binding layout, the generated class must be the
 * Impl subclass of the abstract binding, the root must have no tag and must map back to the same
 * binding, and every public View field of the abstract class must be set. The count of binding
 * layouts is pinned.
 */
package com.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/** Every layout of the app inflates; a data-binding layout hands back its Impl with its views set. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void everyLayoutInflatesAndBinds() throws Exception {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(context);
        // The path is relative to the JVM working directory; File.list returns null when that is
        // not a directory, and the loop then fails at once.
        String[] files = new File("../../src/main/res/layout").list();
        int bound = 0;
        for (String file : files) {
            // Drops the last four characters, so activity_login.xml gives activity_login, the name
            // of the R.layout field read next.
            String name = file.substring(0, file.length() - ".xml".length());
            int id = R.layout.class.getField(name).getInt(null);
            FrameLayout parent = new FrameLayout(context);
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, id, parent, false);
            if (binding == null) {
                assertNotNull(name, inflater.inflate(id, parent, false));
                continue;
            }
            bound++;
            assertEquals(name, binding.getClass().getSuperclass().getSimpleName() + "Impl", binding.getClass().getSimpleName());
            assertNull(name, binding.getRoot().getTag());
            assertTrue(name, binding == DataBindingUtil.getBinding(binding.getRoot()));
            for (Field field : binding.getClass().getSuperclass().getDeclaredFields()) {
                if (Modifier.isPublic(field.getModifiers()) && View.class.isAssignableFrom(field.getType())) {
                    assertNotNull(name + "." + field.getName(), field.get(binding));
                }
            }
        }
        assertEquals(107, bound);
    }
}
