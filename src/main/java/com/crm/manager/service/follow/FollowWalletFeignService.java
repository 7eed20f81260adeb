/*
 * Feign client that reads wallet data from FOLLOW-SERVICE under /follow/wallet/manager, either one
 * record through /single or a paged list through /list.
 */
package com.crm.manager.service.follow;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.BaseResultWithPagerDto;
import com.crm.rely.backend.core.dto.follow.wallet.FollowWalletSearchDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.follow.wallet.FollowWalletSearchEntity;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

@FeignClient(value = "FOLLOW-SERVICE", path= "/follow/wallet/manager")
public interface FollowWalletFeignService {

	/**
	 *
	 * @param singleLongEntity
	 * @return
	 */
	@PostMapping("/single")
	public BaseResultDto<FollowWalletSearchDto> single(SingleLongEntity singleLongEntity) throws Exception;

	/**
	 *
	 * @param searchEntity
	 * @return
	 */
	@PostMapping("/list")
	public BaseResultWithPagerDto<List<FollowWalletSearchDto>> list(FollowWalletSearchEntity searchEntity) throws Exception;

}
