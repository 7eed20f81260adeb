package com.crm.manager.controller;

import com.crm.rely.backend.core.dto.base.BaseResultDto;

import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Both endpoints take no body or parameters and call no service.
 */
@RestController
@RequestMapping("/custom/login/history")
public class CustomLoginHistoryController {

    @PostMapping("/searcher/list")
    public BaseResultDto searcherList() {
        return null;
    }

    @PostMapping("/searcher/single")
    public BaseResultDto searcherSingle() {
        return null;
    }
}
