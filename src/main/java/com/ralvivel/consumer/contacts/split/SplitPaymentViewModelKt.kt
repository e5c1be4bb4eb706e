package com.ralvivel.consumer.contacts.split
