package com.ralvivel.consumer.views.list
