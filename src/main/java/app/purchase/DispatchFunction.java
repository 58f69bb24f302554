/*
 * Maps an integer id to one builder step: most ids cast the argument to a PatternWriter, DateSink
 * or ElementSink, append literals, fields or alternatives, and return the shared EmptyResult.
 * Steps that nest others pass new instances to PatternUtil as callbacks. Id 28 and every unlisted
 * id box a Float or an Integer instead. The id is fixed at construction and apply keeps no other
 * state, so one instance can be applied again and again.
 */
package app.purchase;

/**
 * One Transform whose behaviour is picked by id. Cases build others by number (2 builds 3, 3
 * builds 5, 8 builds 9 to 25), so renumbering a case breaks those links.
 */
public final class DispatchFunction implements Transform {
    /**
     * Chooses the switch case in apply; any value other than 0 to 28 reaches the default branch.
     */
    public final int id;

    public DispatchFunction(int id) {
        this.id = id;
    }

    @Override
    public final Object apply(Object t) {
        // Every appending case returns this one shared value, so callers get no per-call result
        // from them.
        EmptyResult emptyResult = EmptyResult.INSTANCE;
        switch (id) {
            // Ids 0 and 6 append the same lowercase "z"; an argument that is not a PatternWriter
            // makes the cast throw ClassCastException.
            case 0:
                ((PatternWriter) t).append("z");
                return emptyResult;
            case 1:
                PatternWriter patternWriter = (PatternWriter) t;
                // Passes "Z" along with the step for id 2, which writes a sign and chains through
                // appendPadded to id 3 (hour) and then id 5 (minute).
                PatternUtil.appendField(patternWriter, "Z", new DispatchFunction(2));
                return emptyResult;
            case 2:
                PatternWriter writer = (PatternWriter) t;
                PatternWriter.appendSign(writer);
                PatternUtil.appendPadded(writer, new DispatchFunction(3));
                return emptyResult;
            case 3:
                PatternWriter hourWriter = (PatternWriter) t;
                PatternWriter.appendHour(hourWriter);
                PatternUtil.appendPadded(hourWriter, new DispatchFunction(5));
                return emptyResult;
            case 4:
                // Writes ':' before the minute, unlike id 5, which writes the minute alone.
                PatternWriter minuteWriter = (PatternWriter) t;
                PatternUtil.appendChar(minuteWriter, ':');
                PatternWriter.appendMinute(minuteWriter);
                return emptyResult;
            case 5:
                PatternWriter.appendMinute((PatternWriter) t);
                return emptyResult;
            case 6:
                ((PatternWriter) t).append("z");
                return emptyResult;
            case 7:
                PatternWriter offsetWriter = (PatternWriter) t;
                // Same "Z" text as id 1, but the nested step is a NumberField built with 29
                // instead of a DispatchFunction.
                PatternUtil.appendField(offsetWriter, "Z", new NumberField(29));
                return emptyResult;
            case 8:
                // Builds the whole sequence on one DateSink, so the calls below must keep this
                // order; each appendAlternatives call pairs a one-element option array with one
                // further step.
                DateSink dateSink = (DateSink) t;
                Transform[] emptyOption = {new DispatchFunction(17)};
                // First choice: nothing (id 17), or id 22, which adds a sign field and then ',' or
                // ", ".
                PatternUtil.appendAlternatives(
                        dateSink, emptyOption, new DispatchFunction(22));
                // A padded number part built with 1.
                Part part = new Part(new PaddedNumber(1));
                dateSink.addPart(part);
                // Separator: '-' (id 23) or ' ' (id 24).
                Transform[] dashOption = {new DispatchFunction(23)};
                PatternUtil.appendAlternatives(
                        dateSink, dashOption, new DispatchFunction(24));
                // Offset id (id 25) or zone field (id 9).
                Transform[] offsetIdOption = {new DispatchFunction(25)};
                PatternUtil.appendAlternatives(dateSink, offsetIdOption, new DispatchFunction(9));
                // A second separator: '-' (id 10) or ' ' (id 11).
                Transform[] separatorOption = {new DispatchFunction(10)};
                PatternUtil.appendAlternatives(
                        dateSink, separatorOption, new DispatchFunction(11));
                // Zone offset field (id 12) or zone name (id 13).
                Transform[] zoneOffsetOption = {new DispatchFunction(12)};
                PatternUtil.appendAlternatives(
                        dateSink, zoneOffsetOption, new DispatchFunction(13));
                // Then a space, hour, ":" and minute, an optional field with ":" and seconds, a space,
                // and UT, Z or GMT followed by locale text.
                PatternUtil.appendChar(dateSink, ' ');
                Fields.appendHourOfDay(dateSink);
                PatternUtil.appendChar(dateSink, ':');
                Fields.appendMinuteOfHour(dateSink);
                // Id 18 writes ':' and the seconds inside this field, which is passed empty text.
                PatternUtil.appendField(dateSink, "", new DispatchFunction(18));
                dateSink.appendLiteral(" ");
                // Literal "UT" (id 19) or "Z" (id 20), with id 21 as the further step, which
                // writes "GMT" and then the locale text through id 16.
                Transform[] utcNames = {
                    new DispatchFunction(19), new DispatchFunction(20)
                };
                PatternUtil.appendAlternatives(
                        dateSink, utcNames, new DispatchFunction(21));
                return emptyResult;
            case 9:
                ((DateSink) t).addPart(new Part(new ZoneFieldPart(ZoneField.INSTANCE)));
                return emptyResult;
            case 10:
                PatternUtil.appendChar((DateSink) t, '-');
                return emptyResult;
            case 11:
                PatternUtil.appendChar((DateSink) t, ' ');
                return emptyResult;
            case 12:
                ((DateSink) t).addPart(new Part(new ZoneOffsetField()));
                return emptyResult;
            case 13:
                ZoneNames.appendZoneName((DateSink) t);
                return emptyResult;
            case 14:
                PatternUtil.appendChar((DateSink) t, ',');
                return emptyResult;
            case 15:
                ((DateSink) t).appendLiteral(", ");
                return emptyResult;
            case 16:
                ((DateSink) t).appendText(((LocaleData) Resources.DATA.getValue()).text);
                return emptyResult;
            case 17:
                {
                    // Nothing is appended for this alternative.
                    DateSink sink = (DateSink) t;
                    return emptyResult;
                }
            case 18:
                PatternUtil.appendChar((DateSink) t, ':');
                Fields.appendSecond((DateSink) t);
                return emptyResult;
            case 19:
                ((DateSink) t).appendLiteral("UT");
                return emptyResult;
            case 20:
                ((DateSink) t).appendLiteral("Z");
                return emptyResult;
            case 21:
                PatternUtil.appendField((DateSink) t, "GMT", new DispatchFunction(16));
                return emptyResult;
            case 22:
                ((DateSink) t).addPart(new Part(new SignFieldPart(SignField.INSTANCE)));
                Transform[] commaOption = {new DispatchFunction(14)};
                PatternUtil.appendAlternatives(
                        (DateSink) t, commaOption, new DispatchFunction(15));
                return emptyResult;
            case 23:
                PatternUtil.appendChar((DateSink) t, '-');
                return emptyResult;
            case 24:
                PatternUtil.appendChar((DateSink) t, ' ');
                return emptyResult;
            case 25:
                OffsetNames.appendOffsetId((DateSink) t);
                return emptyResult;
            case 26:
                ((ElementSink) t).append(new Token(2, 9, null));
                return emptyResult;
            case 27:
                ((ElementSink) t).append(new Token(2, 10, null));
                return emptyResult;
            case 28:
                // Id 28 expects a Float argument and boxes its value.
                return new BoxedValue(((Float) t).floatValue());
            default:
                // Every other id, negatives included, expects an Integer and boxes it; any other
                // argument type throws ClassCastException.
                return new BoxedValue(((Integer) t).intValue());
        }
    }
}
