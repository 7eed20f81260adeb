package com.crm.manager.service;

/**
* @filename: SysEmailRecordService
* @introduction: 系统邮件接口
*/
public interface SysEmailRecordService {
}
