/*
 * Creates, updates and pages referral records, each holding a referral code and two counters. A
 * new record gets a generated six-character code and zeroed counts, and an update copies the
 * request onto the stored row. Each list method pairs a count query with a list query from the
 * mapper: one covers all referrals and the other only successful ones.
 */
package com.crm.manager.service.impl;

import com.crm.manager.dao.mapper.UserReferralMapper;
import com.crm.manager.dao.repository.UserReferralRepository;
import com.crm.manager.service.UserReferralService;
import com.crm.rely.backend.core.dto.base.PageDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.info.UserReferralDto;
import com.crm.rely.backend.core.entity.user.info.UserReferralAddEntity;
import com.crm.rely.backend.core.entity.user.info.UserReferralEntity;
import com.crm.rely.backend.core.entity.user.info.UserReferralUpdateEntity;
import com.crm.rely.backend.core.pojo.table.UserReferralTable;
import com.crm.rely.backend.exception.ServiceException;
import com.crm.rely.backend.util.GetRandom;

import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class UserReferralServiceImpl implements UserReferralService {

	/**
	 * Digits and uppercase letters, passed with length 6 to GetRandom to make referral codes.
	 */
	private static String randUpperCaseString = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
	@Autowired
	private UserReferralRepository userReferralRepository;

	@Autowired
	private UserReferralMapper userReferralMapper;


	@Override
	public void add(UserReferralAddEntity entity) throws Exception {
		UserReferralTable table = new UserReferralTable();
		BeanUtils.copyProperties(entity, table);
		// The code and both counters are set after the property copy, so any values the request
		// supplied for them are replaced.
		table.setReferralCode(GetRandom.getRandom(randUpperCaseString, 6));
		table.setReferralNum(0);
		table.setReferralSuccessNum(0);
		userReferralRepository.save(table);
	}

	@Override
	public ResultWithPagerDto<UserReferralDto> searchPageList(UserReferralEntity entity) throws Exception {
		Integer count = userReferralMapper.countList(entity);
		PageDto pageDto = PageDto.format(entity, count);
		// The list is fetched whatever the count is, and returned with the pager unchanged.
		List<UserReferralDto> list = userReferralMapper.getReferralList(entity);
		return ResultWithPagerDto.success(pageDto, list);
	}

	@Override
	@Transactional(rollbackFor = Exception.class)
	public void update(UserReferralUpdateEntity entity) throws Exception {
		// An unknown id is reported as info_not_found before any write takes place.
		UserReferralTable userReferralTable = userReferralRepository.findFirstById(entity.getId());
		if (userReferralTable == null) {
			throw ServiceException.exception("info_not_found");
		}
		BeanUtils.copyProperties(entity, userReferralTable);
		userReferralRepository.save(userReferralTable);
	}

	@Override
	public ResultWithPagerDto<UserReferralDto> getSuccessPageList(UserReferralEntity entity) throws Exception {
		// Successful referrals have their own count and list queries, so paging here runs
		// separately from searchPageList.
		Integer count = userReferralMapper.getSuccessRefeeralCount(entity);
		PageDto pageDto = PageDto.format(entity, count);
		List<UserReferralDto> list = userReferralMapper.getSuccessRefeeralList(entity);
		return ResultWithPagerDto.success(pageDto, list);
	}
}
