// The page's side of the Plus page's messages (RalvivelPlusScreen): the app runs this before each
// message, then window.AndroidBridgeHelper.sendMessage(json); the page hears the message as a
// "message" event of its window, and answers through window.androidBridge.receiveMessage(json).
window.AndroidBridgeHelper = window.AndroidBridgeHelper || {
    sendMessage: function (message) {
        window.dispatchEvent(new MessageEvent("message", { data: message }));
    }
};
