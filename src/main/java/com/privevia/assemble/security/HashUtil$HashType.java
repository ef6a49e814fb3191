/*
 * Two digest types, each holding the algorithm name that toString returns for it.
 */
package com.privevia.assemble.security;

/**
 * 信息摘要类型
 */
public enum HashUtil$HashType {
	MD5("MD5"), SHA1("SHA1");
	public String algorithm;

	HashUtil$HashType(String algorithm) {
		this.algorithm = algorithm;
	}

	@Override
	public String toString() {
		return algorithm;
	}
}
