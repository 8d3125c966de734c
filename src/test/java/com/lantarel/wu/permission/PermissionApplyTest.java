/*
 * Robolectric tests of the three PermissionApply overloads on a bare AppCompatActivity. Two
 * overloads take a message: the tests expect one of them to honour an earlier refusal and the
 * other to ask again. The third overload takes no message. Every call gets the same callback,
 * which appends each granted flag to answers, so a test checks the whole sequence of results after
 * a series of calls. A recorded refusal is read back through PermissionPrefs.
 */
package com.lantarel.wu.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;

import androidx.appcompat.app.AppCompatActivity;

import com.eldaren.pipcamera.AppTestCase;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class PermissionApplyTest extends AppTestCase {

    private static final String[] CAMERA = {Manifest.permission.CAMERA};

    /**
     * Holds the callback results in call order; it starts empty for each test because JUnit 4
     * creates a new test instance for every test method.
     */
    private final List<Boolean> answers = new ArrayList<>();
    /**
     * A Kotlin function type called from Java must return Unit.INSTANCE.
     */
    private final Function1<Boolean, Unit> callback = granted -> {
        answers.add(granted);
        return Unit.INSTANCE;
    };

    private AppCompatActivity activity() {
        return Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    @Test
    public void grantedPermissionsAnswerAtOnceWithoutAnyDialog() {
        // The grant is made before the activity exists, so all three overloads see the permission
        // as already held.
        shadowOf(app).grantPermissions(CAMERA);
        AppCompatActivity activity = activity();
        PermissionApply.INSTANCE.applyPermissionNotHint(activity, "m", CAMERA, callback);
        PermissionApply.INSTANCE.applyPermission(activity, "m", CAMERA, callback);
        PermissionApply.INSTANCE.applyPermission(activity, CAMERA, callback);
        assertEquals(Arrays.asList(true, true, true), answers);
        // With the permission held, no explanation dialog appears and nothing is started.
        assertNull(latestDialog());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aRefusalIsRecordedAndOnlyTheNotHintPathHonoursIt() {
        AppCompatActivity activity = activity();
        PermissionApply.INSTANCE.applyPermissionNotHint(activity, "相机", CAMERA, callback);
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        answerPermissions(activity, false);
        assertEquals(Arrays.asList(false), answers);
        // The denial is expected to be stored under the permission's name, so later calls can find
        // it.
        assertTrue(PermissionPrefs.INSTANCE.PermissionValidation(activity, Manifest.permission.CAMERA));

        // Refused before: answered at once, no dialog and no request.
        PermissionApply.INSTANCE.applyPermissionNotHint(activity, "相机", CAMERA, callback);
        assertEquals(Arrays.asList(false, false), answers);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The message overload never checks for an earlier refusal: it explains and asks again.
        PermissionApply.INSTANCE.applyPermission(activity, "相机", CAMERA, callback);
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        answerPermissions(activity, true);
        assertEquals(Arrays.asList(false, false, true), answers);
    }

    @Test
    public void theDirectOverloadAsksTheSystemWithoutADialog() {
        AppCompatActivity activity = activity();
        PermissionApply.INSTANCE.applyPermission(activity, CAMERA, callback);
        // This overload goes straight to the system request, with no explanation dialog first.
        assertNull(latestDialog());
        answerPermissions(activity, true);
        assertEquals(Arrays.asList(true), answers);
    }
}
