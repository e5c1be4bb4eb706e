package com.ralvivel.consumer.scanner.camerax.documents
