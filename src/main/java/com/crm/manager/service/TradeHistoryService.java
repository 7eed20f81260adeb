/*
 * Query contract that groups trade history by day, for trades closed between startTime and
 * endTime.
 */
package com.crm.manager.service;

import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.pojo.view.TradeHistoryView;

import java.util.Date;
import java.util.List;

public interface TradeHistoryService {


    List<TradeHistoryView> groupDailyInfoByCloseTimeBt(Date startTime, Date endTime) throws ServiceException;

}
