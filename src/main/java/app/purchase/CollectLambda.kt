/*
 * When invoked, emits the stored key to the sink, stamped with the clock's time.
 */
package app.purchase

internal class CollectLambda(private val flow: TimeValueSink, private val value: EntryKey, private val clock: ClockSource, private val caseIndex: Int) {
   suspend operator fun invoke() {
      // The clock is read on each call, so repeated calls can carry different times.
      this.flow.emit(this.value, TimeValue(this.clock.time))
   }
}
