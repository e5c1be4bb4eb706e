package com.bribetra.dot.camera3

/**
 * The plane copier that [YuvCropper] is built with; it holds it and calls none of its members.
 */
class PlaneCopier
