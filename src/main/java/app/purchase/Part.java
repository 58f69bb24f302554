package app.purchase;

/** One field of a date format; DateSink.addPart applies its element to the sink. */
public final class Part {
    public final Transform element;

    public Part(Transform element) {
        this.element = element;
    }
}
