package vn.com.cyretro.c.amisrecuitment.enums;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The overview filters (O2) keep a choice by its codeInt and show it by its title: codes follow the
 * declaration order and each title resolves through the linked resources.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "vi")
public class ETimeFilterTest {

    @Test
    public void codesFollowDeclarationOrderAndTitlesResolve() {
        Context context = RuntimeEnvironment.getApplication();
        for (ETimeFilter filter : ETimeFilter.values()) {
            assertEquals(filter.ordinal(), filter.codeInt);
        }
        assertEquals("Quý trước", context.getString(ETimeFilter.LAST_QUARTER.title));
        assertEquals("Tháng 3", context.getString(ETimeFilter.MARCH.title));
    }
}
