package com.beltebex.halo.model.common;

import com.beltebex.halo.config.MainPageActions;
import com.beltebex.halo.model.main.MainPageActionShowVO;

import java.io.Serializable;

/**
 * 语音识别结果回调实体类<br>
 */
public class BaseResultVO implements Serializable, Comparable<BaseResultVO> {
	/**
	 * JSON形式返回结果
	 */
	public static final int RESULT_TYPE_JSON = 0;

	/**
	 * 直接返回View形式
	 */
	public static final int RESULT_TYPE_VIEW = 1;

	private static final long serialVersionUID = 1L;

	/**
	 * 解析答案
	 */
	private String answer;

	/**
	 * 动作码
	 */
	private String action;

	/**
	 * 结果类型
	 */
	private int resultType;

	/**
	 * 附加数据，如果解析出来的结果不完全等于answer时可用该字段，该字段根据业务来定义具体数据
	 */
	private Object tag;

	/**
	 * Leaves answer, action and tag null. The resultType is 0, which equals RESULT_TYPE_JSON.
	 */
	public BaseResultVO() {

	}

	/**
	 * @param answer
	 *            解析结果
	 * @param action
	 *            语义
	 */
	public BaseResultVO(String answer, String action) {
		this.answer = answer;
		this.action = action;
	}

	/**
	 * 构造方法
	 *
	 * @param action
	 */
	public BaseResultVO(String action) {

		// The answer stays null with this constructor.
		this.action = action;
	}

	/**
	 * Results whose action has an entry in MainPageActions.actionMap sort after those without one.
	 * Among mapped actions the sort is by ascending getOrder(); for example, orders 2 and 5 give a
	 * negative result. It uses getAction(), so subclass overrides decide the lookup key.
	 */
	@Override
	public int compareTo(BaseResultVO another) {
		MainPageActionShowVO mpas = MainPageActions.actionMap.get(this
				.getAction());
		if (mpas != null) {
			Integer currentProiority = mpas.getOrder();
			MainPageActionShowVO anothermpas = MainPageActions.actionMap
					.get(another.getAction());
			if (anothermpas != null) {
				return currentProiority
						.compareTo(anothermpas.getOrder());
			} else {
				return 1;
			}
		} else {
			// This action is not in the map, so this result sorts before any mapped one.
			return MainPageActions.actionMap.get(another.getAction()) == null ? 0 : -1;
		}

	}

	/**
	 * @return the action
	 */
	public String getAction() {
		return action;
	}

	/**
	 * @return the answer
	 */
	public String getAnswer() {
		return answer;
	}

	/**
	 * @return the resultType
	 */
	public int getResultType() {
		return resultType;
	}

	/**
	 * @return the tag
	 */
	public Object getTag() {
		return tag;
	}

	/**
	 * @param action
	 *            the action to set
	 */
	public void setAction(String action) {
		this.action = action;
	}

	/**
	 * @param answer
	 *            the answer to set
	 */
	public void setAnswer(String answer) {
		this.answer = answer;
	}

	/**
	 * @param resultType
	 *            the resultType to set
	 */
	public void setResultType(int resultType) {
		this.resultType = resultType;
	}

	/**
	 * @param tag
	 *            the tag to set
	 */
	public void setTag(Object tag) {
		this.tag = tag;
	}
}
