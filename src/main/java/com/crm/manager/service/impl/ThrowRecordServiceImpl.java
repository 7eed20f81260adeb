/*
 * Stores trade records that may be copied onto an MT4 or MT5 trading platform, sends them as JSON
 * messages to a queue chosen by platform, and updates the records from asynchronous callbacks.
 * Both add methods build rows through buildThrowRecordTable, save them, and then route entries
 * flagged by isThrow: open entries go to insertSendMq and any other entry goes to closeSendMq,
 * while sendMq resends a stored row by id. The callbacks find the row by its serial, turn the
 * result code into a status, and can recover a missing order number through mtMapper.getOrder,
 * matched on platform, login and comment. Rows start as pending, move to processing when sent, and
 * end as completed or fail.
 */
package com.crm.manager.service.impl;

import com.alibaba.fastjson.JSON;
import com.crm.manager.dao.mapper.MTMapper;
import com.crm.manager.dao.repository.ThrowRecordRepository;
import com.crm.manager.service.ThrowRecordService;
import com.crm.rely.backend.core.constant.StatusConstants;
import com.crm.rely.backend.core.entity.manager.TradeCloseToManagerEntity;
import com.crm.rely.backend.core.entity.manager.TradeToManagerEntity;
import com.crm.rely.backend.core.entity.manager.callback.TradeCallbackEntity;
import com.crm.rely.backend.core.entity.manager.callback.TradeCloseCallbackEntity;
import com.crm.rely.backend.core.exception.ServiceException;
import com.crm.rely.backend.model.constant.ThrowConstants;
import com.crm.rely.backend.model.entity.throwrecord.ThrowRecordAddEntity;
import com.crm.rely.backend.model.pojo.table.ThrowRecordTable;
import com.crm.rely.backend.service.MqSendService;
import com.crm.rely.backend.util.GetRandom;
import com.google.common.base.Strings;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.annotation.Resource;

import org.apache.log4j.Logger;
import org.springframework.beans.BeanUtils;
import org.springframework.scheduling.annotation.Async;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 监管交易记录
 *
 */
@Service
public class ThrowRecordServiceImpl implements ThrowRecordService {


	private static final Logger log = Logger.getLogger(ThrowRecordServiceImpl.class);

	@Resource
	private ThrowRecordRepository repository;

	@Resource
	private MqSendService mqSendService;

	@Resource
	private MTMapper mtMapper;

	@Override
	@Transactional
	public void add(final ThrowRecordAddEntity entity) throws SecurityException {
		final ThrowRecordTable table = buildThrowRecordTable(entity);
		// The save has to come before the branch, because open entries copy the row's id into
		// positionId.
		table.setTradeStatus(StatusConstants.MANAGER_PROCESSING_STATUS);
		repository.save(table);
		if (entity.isThrow()) {
			// Only THROW_ENTRY_OPEN counts as open, and every other entry value is sent as a
			// close.
			if (table.getEntry().equals(ThrowConstants.THROW_ENTRY_OPEN)) {
				table.setPositionId(table.getId());
				insertSendMq(table);
			} else {
				closeSendMq(table);
			}
		} else {
			table.setTradeStatus(StatusConstants.MANAGER_COMPLETED_STATUS);
		}
	}

	@Override
	@Transactional
	public void add(List<ThrowRecordAddEntity> list) throws SecurityException {
		// A null or empty list saves nothing and sends nothing.
		if (list == null || (list.size() <= 0)) {
			return;
		}
		final List<ThrowRecordTable> tableList = new ArrayList<>(list.size());
		for (ThrowRecordAddEntity entity : list) {
			final ThrowRecordTable table = buildThrowRecordTable(entity);
			// 是否需要抛仓 判断
			if (entity.isThrow()) {
				// The second loop below uses this status to pick which saved rows to send.
				table.setTradeStatus(StatusConstants.MANAGER_PROCESSING_STATUS);
			} else {
				table.setTradeStatus(StatusConstants.MANAGER_COMPLETED_STATUS);
			}
			tableList.add(table);
		}
		// All rows are saved before any message is built, so open rows already have the id they
		// copy into positionId.
		repository.saveAll(tableList);

		// 监管抛仓
		for (ThrowRecordTable table : tableList) {
			// Rows marked completed are stored only and never sent.
			if (table.getTradeStatus().equals(StatusConstants.MANAGER_PROCESSING_STATUS)) {
				if (table.getEntry().equals(ThrowConstants.THROW_ENTRY_OPEN)) {
					table.setPositionId(table.getId());
					insertSendMq(table);
				} else {
					closeSendMq(table);
				}
			}
		}
	}

	@Override
	@Transactional
	public void sendMq(Long id) {
		// An unknown id is ignored without an error.
		final ThrowRecordTable table = repository.findFirstById(id);
		if (table == null) {
			return;
		}
		// A resend resets the status to processing and saves it before the message goes out, and
		// positionId is left as stored.
		table.setTradeStatus(StatusConstants.MANAGER_PROCESSING_STATUS);
		repository.save(table);

		if (table.getEntry().equals(ThrowConstants.THROW_ENTRY_OPEN)) {
			insertSendMq(table);
		} else {
			closeSendMq(table);
		}
	}

	@Override
	public ThrowRecordTable getByDealOrder(Long orderId, Integer openClose) {
		return repository.getFirstByDealOrderAndEntry(orderId, openClose);
	}

	private void insertSendMq(ThrowRecordTable table) {
		TradeToManagerEntity managerEntity = new TradeToManagerEntity();

		managerEntity.setSerial(table.getSerial());
		managerEntity.setLogin(table.getThrowLogin());
		managerEntity.setSymbol(table.getThrowSymbol());
		managerEntity.setCmd(table.getThrowCmd());
		managerEntity.setVolume(table.getThrowVolume());
		managerEntity.setComment(table.getComment());

		// The order is set only when it is positive, so a null or 0 stored order leaves the field
		// unset in the message.
		if ((table.getThrowOrder() != null) && (table.getThrowOrder().compareTo(0L) > 0)) {
			managerEntity.setOrder(table.getThrowOrder());
		}

		String queueName = null;
		// The platform string picks the queue, so "MT5" goes to MT5_TRANS_INFO_INSERT. Any other
		// value leaves queueName null, and the check below then sends nothing.
		if ("MT4".equals(table.getThrowPlatform())) {
			queueName = "MT4_TRANS_INFO_INSERT";
		} else if ("MT5".equals(table.getThrowPlatform())) {
			queueName = "MT5_TRANS_INFO_INSERT";
		}
		managerEntity.setRouteType("TRANS_INFO_INSERT");
		if (!Strings.isNullOrEmpty(queueName)) {
			mqSendService.send(queueName, JSON.toJSONString(managerEntity));
		}
	}

	private void closeSendMq(ThrowRecordTable table) {
		TradeCloseToManagerEntity managerEntity = new TradeCloseToManagerEntity();
		managerEntity.setSerial(table.getSerial());
		managerEntity.setLogin(table.getThrowLogin());
		managerEntity.setSymbol(table.getThrowSymbol());
		managerEntity.setCmd(table.getThrowCmd());
		managerEntity.setVolume(table.getThrowVolume());
		// Close price and time are sent as null. The order is passed as stored, with no positive
		// check as in the open path.
		managerEntity.setClosePrice(null);
		managerEntity.setCloseTime(null);
		managerEntity.setOrder(table.getThrowOrder());

		String queueName = null;
		if ("MT4".equals(table.getThrowPlatform())) {
			queueName = "MT4_TRANS_INFO_CLOSE";
		} else if ("MT5".equals(table.getThrowPlatform())) {
			queueName = "MT5_TRANS_INFO_CLOSE";
		}
		managerEntity.setRouteType("TRANS_INFO_CLOSE");

		if (!Strings.isNullOrEmpty(queueName)) {
			mqSendService.send(queueName, JSON.toJSONString(managerEntity));
		}
	}

	/**
	 * Runs on the taskExecutor pool. Code 200 with data marks the data completed and anything else
	 * marks it pending, then the code and data go to the overload below.
	 */
	@Async("taskExecutor")
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void callbackTradeInsert(TradeCallbackEntity callbackEntity) throws ServiceException {
		if (callbackEntity != null && callbackEntity.getCode() == 200 && callbackEntity.getData() != null) {
			// 监管执行成功
			callbackEntity.getData().setStatus(StatusConstants.MANAGER_COMPLETED_STATUS);
		} else {
			callbackEntity.getData().setStatus(StatusConstants.MANAGER_PENDING_STATUS);
			System.out.println("manager异常,callback data:" + callbackEntity);
		}
		callbackTradeInsert(callbackEntity.getCode(), callbackEntity.getData());
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void callbackTradeInsert(final Integer code, TradeToManagerEntity tradeToManagerEntity) throws ServiceException {
		// Callbacks are matched by serial, and a serial with no row is ignored.
		ThrowRecordTable table = repository.findFirstBySerial(tradeToManagerEntity.getSerial());
		if (table != null) {
			// A completed row is final, so later callbacks for the same serial change nothing, not
			// even the modify time.
			if (table.getTradeStatus() != null && StatusConstants.MANAGER_COMPLETED_STATUS.equals(table.getTradeStatus())) {
				return;
			}
			// 监管执行失败和监管权限登录错误
			if (!StatusConstants.MANAGER_COMPLETED_STATUS.equals(table.getTradeStatus()) && code != null && (code.equals(-134) || code.equals(-10019))) {
				table.setTradeStatus(StatusConstants.MANAGER_FAIL_STATUS);
				//  失败记录失败原因
				table.setNote(String.valueOf(code));
			} else {
				if ((code != null) && code.equals(200)) {
					// Code 200 completes the row only when the callback carries a positive order.
					// Otherwise the status stays as it was, for example processing.
					if ((tradeToManagerEntity.getOrder() != null) && (tradeToManagerEntity.getOrder().compareTo(0L) > 0)) {
						table.setThrowOrder(tradeToManagerEntity.getOrder());
						//监管执行成功
						table.setTradeStatus(StatusConstants.MANAGER_COMPLETED_STATUS);
					}
				} else if (code.equals(-130) || code.equals(-131)) {
					// 监管执行失败
					table.setTradeStatus(StatusConstants.MANAGER_FAIL_STATUS);
					//  失败记录失败原因
					table.setNote(String.valueOf(code));
				} else {
					// 其他异常
					table.setTradeStatus(StatusConstants.MANAGER_PENDING_STATUS);
				}
				// When the row still has no order (null or 0), it is looked up by platform, login
				// and comment, where comment equals serial. A match overrides the status set
				// above: for code -130, a stored order of null and a lookup that returns 12345,
				// the row ends completed with order 12345 while its note keeps "-130".
				if (table.getThrowOrder() == null || table.getThrowOrder().equals(0L)) {
					Long order = mtMapper.getOrder(table.getThrowPlatform(), table.getThrowLogin(), table.getComment());
					if (order != null) {
						table.setThrowOrder(order);
						//监管执行成功
						table.setTradeStatus(StatusConstants.MANAGER_COMPLETED_STATUS);
					}
				}
			}
			// Every path that gets past the completed check stamps the modify time and saves.
			table.setModifyTime(new Date());
			repository.save(table);
		}
	}


	/**
	 * Works like the insert callback, but only the data is passed on, and the status set here
	 * becomes the row's status.
	 */
	@Async("taskExecutor")
	@Override
	@Transactional(rollbackFor = Exception.class)
	public void callbackTradeClose(TradeCloseCallbackEntity callbackEntity) throws ServiceException {
		if (callbackEntity != null && callbackEntity.getCode() == 200 && callbackEntity.getData() != null) {
			// 监管执行成功
			callbackEntity.getData().setStatus(StatusConstants.MANAGER_COMPLETED_STATUS);
		} else {
			callbackEntity.getData().setStatus(StatusConstants.MANAGER_PENDING_STATUS);
			System.out.println("manager异常,callback data:" + callbackEntity);
		}
		callbackTradeClose(callbackEntity.getData());
	}

	@Transactional(rollbackFor = Exception.class)
	public void callbackTradeClose(TradeCloseToManagerEntity tradeCloseEntity) throws ServiceException {
		ThrowRecordTable table = repository.findFirstBySerial(tradeCloseEntity.getSerial());
		if (table != null) {
			// The close order is looked up only while it is null, so once it is set later
			// callbacks keep it.
			if (table.getThrowCloseOrder() == null) {
				Long order = mtMapper.getOrder(table.getThrowPlatform(), table.getThrowLogin(), table.getComment());
				if (order != null) {
					table.setThrowCloseOrder(order);
				}
			}
			// The status is copied directly from the callback data. The async wrapper sets
			// completed or pending, so direct callers must set the status themselves.
			table.setTradeStatus(tradeCloseEntity.getStatus());
			table.setModifyTime(new Date());
			repository.save(table);
		}
	}

	private ThrowRecordTable buildThrowRecordTable(final ThrowRecordAddEntity entity) {
		final ThrowRecordTable table = new ThrowRecordTable();
		// Properties with matching names are copied from the add entity before the generated
		// fields below overwrite theirs.
		BeanUtils.copyProperties(entity, table);

		//设置serial 和comment 一样
		table.setSerial(getSerial(table.getEntry()));
		table.setThrowTime(new Date());
		// Comment is set to the serial, and the callbacks later pass that comment to
		// mtMapper.getOrder to find the platform order.
		table.setComment(table.getSerial());

		// Every built row starts as pending, and callers overwrite this before saving.
		table.setTradeStatus(StatusConstants.MANAGER_PENDING_STATUS);
		return table;
	}

	/**
	 * 获取监管序列号
	 */
	private static String getSerial(final Integer entry) {
		//序列号 TOH订单号 + 1位开平标识
		final String serial = String.format("%s%s", GetRandom.getOrderNo("TOH"),
				entry == ThrowConstants.THROW_ENTRY_OPEN ? "O" : "C"
		);

		// Any entry that is not THROW_ENTRY_OPEN gets the "C" suffix.
		return serial;
	}

}
