package com.fenlabex.bet20.architecture.features.couponView.presentation
