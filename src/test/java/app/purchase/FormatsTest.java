/*
 * Checks recipe-driven helpers: DispatchFunction recipes that build kotlinx-datetime formats for
 * HTTP-style dates and UTC offsets, boxing and token recipes, ParamTable constants, and
 * CosineFunction. It also covers the FileTreeIterator walk, ParcelUtils round trips, and how
 * ActionSupplier behaves in each activation mode.
 */
package app.purchase;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.os.BadParcelableException;
import android.os.Binder;
import android.os.IInterface;
import android.os.Parcel;
import java.io.File;
import java.math.BigDecimal;
import java.math.MathContext;
import java.nio.file.Files;
import kotlin.Unit;
import kotlin.io.AccessDeniedException;
import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.UtcOffset;
import kotlinx.datetime.format.DateTimeComponents;
import kotlinx.datetime.format.DateTimeFormat;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FormatsTest {
    private static DateTimeFormat<DateTimeComponents> dateFormat() {
        // Recipe 8 is applied through a DateSink wrapping the format builder, and that recipe
        // alone defines the date format.
        return DateTimeComponents.Companion.Format(b -> {
            new DispatchFunction(8).apply(new DateSink(b));
            return Unit.INSTANCE;
        });
    }

    private static DateTimeFormat<UtcOffset> offsetFormat(int recipe) {
        return UtcOffset.Companion.Format(b -> {
            new DispatchFunction(recipe).apply(new PatternWriter(b));
            return Unit.INSTANCE;
        });
    }

    @Test
    public void dateRecipeParsesAndFormatsHttpDates() {
        DateTimeFormat<DateTimeComponents> format = dateFormat();
        // Full form with weekday, seconds and GMT.
        DateTimeComponents full = format.parse("Tue, 3 Jun 2008 11:05:30 GMT");
        assertEquals(new LocalDateTime(2008, 6, 3, 11, 5, 30, 0), full.toLocalDateTime());
        assertEquals(new LocalDateTime(2008, 6, 3, 11, 5, 0, 0),
                format.parse("3-Jun-2008 11:05 UT").toLocalDateTime());
        // A two-digit year 08 reads as 2008, and a full month name is accepted.
        assertEquals(2008, format.parse("3 June 08 11:05 Z").toLocalDateTime().getYear());
        DateTimeComponents plus = format.parse("3 Jun 2008 11:05 +0530");
        // +0530 is 5 h 30 min, i.e. 330 minutes or 19800 seconds.
        assertEquals(330 * 60, plus.toUtcOffset().getTotalSeconds());
        // Formatting writes the full form back with weekday, seconds and GMT.
        assertEquals("Tue, 3 Jun 2008 11:05:30 GMT", format.format(full));
    }

    @Test
    public void offsetRecipesWriteZOrSignedDigits() {
        // Recipe 1 writes Z for a zero offset, and recipe 7 writes signed digits.
        DateTimeFormat<UtcOffset> chain = offsetFormat(1);
        DateTimeFormat<UtcOffset> number = offsetFormat(7);
        UtcOffset offset = chain.parse("-0530");
        // -0530 parses to -330 minutes, i.e. -19800 seconds, and formats back unchanged.
        assertEquals(-330 * 60, offset.getTotalSeconds());
        assertEquals("-0530", number.format(offset));
        assertEquals("Z", chain.format(UtcOffset.Companion.getZERO()));
        // Recipe 7 accepts hours alone, so "+01" is 3600 seconds.
        assertEquals(3600, number.parse("+01").getTotalSeconds());
    }

    @Test
    public void recipesBoxNumbersAndAppendTokens() {
        // Recipe 28 boxes a float, and the negative selector -1 still boxes an int.
        assertEquals(2.5f, ((BoxedValue) new DispatchFunction(28).apply(2.5f)).value);
        assertEquals(7, ((BoxedValue) new DispatchFunction(-1).apply(7)).value);
        ElementSink sink = new ElementSink();
        assertSame(EmptyResult.INSTANCE, new DispatchFunction(27).apply(sink));
        // Recipe 27 appends a token with code 10 to the sink and returns EmptyResult.INSTANCE.
        assertEquals(10, sink.tokens.get(0).code);
    }

    @Test
    public void paramTableKeepsGivenValues() {
        ParamSpec spec = ParamTable.spec01;
        // Each spec's fields, in order, must equal the matching ParamValues constants.
        assertArrayEquals(new int[] {ParamValues.spec01PrimaryValue, ParamValues.spec01Kind,
                ParamValues.spec01Group, ParamValues.spec01Setting, ParamValues.spec01SecondaryValue},
                new int[] {spec.primaryValue, spec.kind, spec.group, spec.setting, spec.secondaryValue});
        spec = ParamTable.spec08;
        assertArrayEquals(new int[] {ParamValues.spec08PrimaryValue, ParamValues.spec08Kind,
                ParamValues.spec08Group, ParamValues.spec08Setting, ParamValues.spec08SecondaryValue},
                new int[] {spec.primaryValue, spec.kind, spec.group, spec.setting, spec.secondaryValue});
    }

    @Test
    public void cosineOfDegreesIgnoringExtras() {
        EvalContext context = new EvalContext(new MathContext(10));
        // The argument is in degrees, so cos 60° gives 0.5; the second argument is ignored.
        // compareTo is used because the result's scale may differ from 0.5.
        Expression result = new CosineFunction().evaluate(context, new EvalScope(),
                new Expression(new BigDecimal(60)), new Expression(BigDecimal.ONE));
        assertEquals(0, new BigDecimal("0.5").compareTo(result.number()));
    }

    @Test
    public void walkStepListsOnceAndReportsFailure() throws Exception {
        File dir = Files.createTempDirectory("walk").toFile();
        File child = new File(dir, "a");
        assertTrue(child.createNewFile());
        ErrorHandler errors = new ErrorHandler();
        FileTreeIterator step = new FileTreeIterator(new FileWalk(errors), dir);
        // The walk is bottom-up: the child file comes first, then the directory, then null once
        // done.
        assertEquals(child, step.next());
        assertEquals(dir, step.next());
        assertNull(step.next());
        File empty = new File(dir, "empty");
        assertTrue(empty.mkdir());
        FileTreeIterator emptyStep = new FileTreeIterator(new FileWalk(errors), empty);
        // An empty directory yields just itself.
        assertEquals(empty, emptyStep.next());
        assertNull(emptyStep.next());
        File missing = new File(dir, "missing");
        FileTreeIterator failing = new FileTreeIterator(new FileWalk(errors), missing);
        // A missing directory still yields itself once, and its failure is recorded in the shared
        // handler as AccessDeniedException.
        assertEquals(missing, failing.next());
        assertNull(failing.next());
        // The handler is shared across all three walks, and only the missing one added a failure.
        assertEquals(1, errors.failures.size());
        assertTrue(errors.failures.get(missing) instanceof AccessDeniedException);
    }

    @Test
    public void parcelsRoundTripAndRejectLeftovers() {
        Parcel parcel = Parcel.obtain();
        Binder binder = new Binder();
        // Each interface is written as its binder, and a null interface becomes a null binder.
        ParcelUtils.writeInterface(parcel, () -> binder);
        ParcelUtils.writeInterface(parcel, (IInterface) null);
        // readParcelable reads an int marker first: 0 yields null, while a nonzero marker is
        // followed by the object.
        parcel.writeInt(0);
        parcel.writeInt(1);
        new Point(2, 3).writeToParcel(parcel, 0);
        // This trailing int is 4 unread bytes, which enforceFullyConsumed reports as a
        // BadParcelableException.
        parcel.writeInt(5);
        parcel.setDataPosition(0);
        assertSame(binder, parcel.readStrongBinder());
        assertNull(parcel.readStrongBinder());
        assertNull(ParcelUtils.readParcelable(parcel, Point.CREATOR));
        assertEquals(new Point(2, 3), ParcelUtils.readParcelable(parcel, Point.CREATOR));
        try {
            ParcelUtils.enforceFullyConsumed(parcel);
            throw new AssertionError();
        } catch (BadParcelableException e) {
            assertEquals("Parcel data not fully consumed, unread size: 4", e.getMessage());
        }
    }

    @Test
    public void supplierRunsByMode() {
        ToggleTarget toggle = new ToggleTarget(ActivationMode.IMMEDIATE, origin -> "ran " + origin);
        // Mode 0 returns the stored value directly without looking at the toggle.
        assertEquals("stored", new ActionSupplier(new ActionContext("stored", toggle), 0).get());
        ActionSupplier supplier = new ActionSupplier(new ActionContext(null, toggle), 1);
        // Mode 1 runs the toggle's command only when it is checked, so an unchecked immediate
        // toggle yields null.
        assertNull(supplier.get());
        toggle.state.checked = true;
        // Once checked, the immediate toggle runs with a null origin, giving "ran null".
        assertEquals("ran null", ((CommandResult) supplier.get()).value);

        ToggleTarget focused = new ToggleTarget(ActivationMode.FOCUSED, origin -> "own");
        focused.state.checked = true;
        focused.origin = "button";
        focused.window = new Targets.Window();
        focused.window.focusOwner = new EditorPane(toggle);
        supplier = new ActionSupplier(new ActionContext(null, focused), 1);
        // In focused mode the command comes from the toggle of the focus owner's EditorPane, and
        // it is called with the focused target's origin, so the result is "ran button", not "own".
        assertEquals("ran button", ((CommandResult) supplier.get()).value);
        focused.window.focusOwner = new EditorPane(null);
        // A pane with no toggle, or no focus owner at all, yields null.
        assertNull(supplier.get());
        focused.window.focusOwner = null;
        assertNull(supplier.get());

        ToggleTarget disabled = new ToggleTarget(ActivationMode.DISABLED, origin -> "never");
        disabled.state.checked = true;
        // A disabled toggle yields null even when checked.
        assertNull(new ActionSupplier(new ActionContext(null, disabled), 1).get());
    }
}
