package app.purchase

/** How far the popup's list is scrolled. */
class ScrollState {
    var offset = 0
}
