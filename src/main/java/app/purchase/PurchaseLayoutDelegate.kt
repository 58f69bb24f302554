package app.purchase

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

// The purchase screen: a loading row until its rows are built in the delegate's scope.
class PurchaseLayoutDelegate(args: NavComponentArgs) : BaseLayoutDelegate(
    args, ScreenState.PURCHASE, intArrayOf(ScreenNavigator.TYPE_ROW, ScreenNavigator.TYPE_LOADING), 0x10
) {
    lateinit var load: Job

    init {
        items = listOf(ItemType.INSTANCE)
    }

    override fun onAttach() {
        super.onAttach()
        val builder = PurchaseItemsBuilder(
            context, false, AppConfig(context), ReviewRepositoryImpl(), IconLoader(), PriceDataSource(),
            CoroutineDispatcherHolder(context),
        )
        load = scope.launch {
            val rows = builder.buildPurchaseItems()
            items = rows
            stateItems = rows
            updateState()
            navigator.showItems(rows, false)
        }
    }
}

// The text a purchase screen row shows in the home list.
fun rowText(item: Any?): CharSequence? = when (item) {
    is PriceHeaderRow -> item.price
    is PurchaseRow -> item.title
    is ReviewHeader -> item.text
    is OverallRatingRow -> item.text
    is FaqItem -> item.question
    is ActionRow -> item.title
    is ReviewRow -> item.text
    else -> null
}
