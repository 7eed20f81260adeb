/*
 * An empty interface with no methods and no Feign client annotation.
 */
package com.crm.manager.service;

public interface FollowReportFeignService {
}
